/*
 * Builds one shared PreferenceHolder when the class loads. It first picks a storage Context from
 * the app context, then opens the private shared_msg_sdk preferences through that context. If no
 * context is available, neither context nor prefs is assigned here.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

import app.holder.PreferenceHolder;
import core.AppContextHolder;

public abstract class SharedPrefsHolder {
    public static final PreferenceHolder preferences = new PreferenceHolder(27, false);

    static {
        preferences.lock = new Object();
        Context context = AppContextHolder.instance.context;
        if (context != null) {
            String cryptoType = null;
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getMethod("get", String.class);
                // Read through reflection because SystemProperties is a hidden platform class; any
                // failure is swallowed and leaves cryptoType null, which selects the application
                // context.
                cryptoType = (String) getMethod.invoke(null, "ro.crypto.type");
            } catch (Exception ignored) {}
            Context appContext;

            if ("file".equals(cryptoType)) {
                // file-based encryption: use device-protected storage
                appContext = context.createDeviceProtectedStorageContext();
            } else {
                appContext = context.getApplicationContext();
            }
            preferences.context = appContext;
        }

        // Reads back whichever context was set above; when none was, no preferences are opened.
        Context storageContext = (Context) preferences.context;
        if (storageContext != null) {
            SharedPreferences sp = storageContext.getSharedPreferences(
                    "shared_msg_sdk",
                    Context.MODE_PRIVATE);
            preferences.prefs = sp;
        }

    }

}
