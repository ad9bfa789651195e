// Stand-in for the Firebase app (Firebase is not on Maven Central): the members the messaging
// auto-init setting of app/platform/PlatformHelper reads, and its name and key (app/events/StreamStep).
package app.core;

import android.content.Context;

import com.google.common.base.Supplier;

public class AppInstance {

    public Context context;

    /** The app's name ("[DEFAULT]" for the default app). */
    public String name;

    /** Supplies the app's data collection setting (an app.config.DataCollectionConfig). */
    public Supplier<Object> dataCollection;

    /** The app is never deleted here, so it is always in a usable state. */
    public void checkState() {
    }

    /** The key the app's stored values are kept under: its name. */
    public String persistenceKey() {
        return name;
    }
}
