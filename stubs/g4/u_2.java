// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package g4;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import h5.a0_2;

import java.util.List;
import java.util.regex.Pattern;

/** Reading and writing of RTSP message lines. */
public final class u_2 {
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** A Session header: group 1 the id, group 2 the timeout (s), when given. */
    public static final Pattern sessionHeaderPattern = Pattern.compile("([^;\\s]+)(?:;\\s?timeout=(\\S+))?");
    public static final String lineSeparator = "\r\n";

    public static a0_2 f(v_2 request) {
        return null;
    }

    public static String methodName(int method) {
        return String.valueOf(method);
    }

    public static int parseMethod(String method) {
        return 0;
    }

    /** The URI without its user info. */
    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** The user info of the URI, or null. */
    public static Object parseUserInfo(Uri uri) {
        return uri.getUserInfo();
    }

    public static k.AuthInfo parseAuthenticationHeader(String header) throws x3.T_2 {
        return new k.AuthInfo();
    }

    /** The methods a Public header lists. */
    public static List parsePublicHeader(String header) {
        return ImmutableList.of();
    }
}
