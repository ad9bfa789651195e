// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package b1;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import h5.a0_2;

import java.util.List;
import java.util.regex.Pattern;

import rtsp.SessionHeader;

/** Reading and writing of RTSP message lines. */
public final class E_2 {
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String lineSeparator = "\r\n";

    public static a0_2 g(F_2 request) {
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

    public static o_2.AuthInfo parseAuthenticationHeader(String header) throws I0.G_2 {
        return new o_2.AuthInfo();
    }

    /** The methods a Public header lists. */
    public static List parsePublicHeader(String header) {
        return ImmutableList.of();
    }

    /** The id before the first ';' and the timeout (ms) a "timeout=" part gives, 60 s when none. */
    public static SessionHeader parseSessionHeader(String header) throws I0.G_2 {
        String[] parts = header.split(";");
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith("timeout=")) {
                try {
                    timeoutMs = Integer.parseInt(part.substring(8)) * 1000L;
                } catch (NumberFormatException e) {
                    throw I0.G_2.b(header, e);
                }
            }
        }
        return new SessionHeader(parts[0].trim(), timeoutMs);
    }
}
