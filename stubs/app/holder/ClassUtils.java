// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

import android.content.Context;

public final class ClassUtils {
    public static boolean mdidInitialized;

    /**
     * Returns null when the class is not there.
     */
    public static Class loadClass(Context context, String name) {
        try {
            return Class.forName(name, false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
