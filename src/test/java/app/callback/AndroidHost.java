package app.callback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * The Android device the app is installed on, as far as Robolectric leaves it out: an installed
 * package carries its signing certificate (here one that matches no licence key).
 */
public final class AndroidHost {
    private AndroidHost() {
    }

    public static void install(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature("3082")};
    }
}
