/*
 * Decides how many images a pick may return: the system picker limit where available, otherwise
 * Integer.MAX_VALUE.
 */
package app.parcel;

import android.os.Build;
import android.provider.MediaStore;

import io.flutter.plugins.imagepicker.PickerOptions;
import android.os.ext.SdkExtensions;

public abstract class PickLimitUtils {
    public static int resolveMaxImages(PickerOptions imageOrigin) {
        final int UNSET = Integer.MAX_VALUE;
        Long maxImages = imageOrigin.limit;
        // The system limit exists from API 33, or on API 30 with extension level 2 or higher.
        int systemMax = Build.VERSION.SDK_INT >= 33
                || Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2
                ? MediaStore.getPickImagesMaxLimit()
                : UNSET;
        // Example: limit 5 with a system max of 100 gives 5; a null limit or 250 gives 100.
        return maxImages == null || maxImages >= systemMax
                ? systemMax
                : Math.toIntExact(maxImages);
    }
}
