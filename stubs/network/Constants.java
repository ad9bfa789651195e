// Stand-in for ExoPlayer's util constants (renamed; not on Maven Central): the API level.
package network;

import android.os.Build;

public final class Constants {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Constants() {
    }
}
