/*
 * Returns the application context of a given context, adjusted to report the same device id and
 * attribution tag. Each adjustment runs only on a platform level with the matching API and only
 * when the values differ. The attribution step starts from the result of the device step, so a
 * context that differs in both gets both.
 */
package app.parcel;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public abstract class AppContextResolver {
    // Carries the caller's device id and attribution tag over to the application context.
    public static Context resolveContext(Context context) {
        Context appContext = context.getApplicationContext();
        // Device ids exist only from API 34; below that this check is skipped.
        if (Build.VERSION.SDK_INT >= 34) {
            int deviceId = context.getDeviceId();
            if (deviceId != appContext.getDeviceId()) {
                appContext = appContext.createDeviceContext(deviceId);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String attributionTag = context.getAttributionTag();
            // Objects.equals treats two null tags as equal, so no new context is created then.
            if (!Objects.equals(attributionTag, appContext.getAttributionTag())) {
                appContext = appContext.createAttributionContext(attributionTag);
            }
        }
        return appContext;
    }
}
