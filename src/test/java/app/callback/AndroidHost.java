package app.callback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * The Android device the app is installed on, as far as Robolectric leaves it out: an installed
 * package has a list of signing certificates (null under Robolectric); here an unsigned package (an
 * empty list), which the licence check refuses like any unlicensed app.
 */
public final class AndroidHost {
    private AndroidHost() {
    }

    public static void install(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[0];
    }
}
