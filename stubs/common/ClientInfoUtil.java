// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask and taskrunner/DeferredTask use.
package common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.security.PublicKey;

public final class ClientInfoUtil {
    /** The columns of the push service's client table. */
    public static String[] columns = new String[0];

    private ClientInfoUtil() {
    }

    /** Queries the push service's content provider; null when it cannot be reached. */
    public static Cursor query(Uri uri, String[] selectionArgs, Context context) {
        return null;
    }

    /** The push service's key that signs the messages. */
    public static PublicKey getPublicKey(Context context) {
        return null;
    }

    public static int getSdkVersion(Context context, String packageName) {
        return 0;
    }
}
