// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package common;

import android.content.Context;

import java.security.PublicKey;

public final class ClientInfoUtil {
    private ClientInfoUtil() {
    }

    /** The push service's key that signs the messages. */
    public static PublicKey getPublicKey(Context context) {
        return null;
    }

    public static int getSdkVersion(Context context, String packageName) {
        return 0;
    }
}
