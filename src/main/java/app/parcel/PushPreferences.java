/*
 * Stores push registration values in a shared preferences file, each under a key built from the
 * app id plus a suffix. When the given app id is null or empty, both methods use the app_id
 * already stored in the same file instead.
 */
package app.parcel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.AppHelpers;

public abstract class PushPreferences {
    public static void saveExpireTime(Context context, String appId, int expireTime) {
        String finalAppId;
        if (TextUtils.isEmpty(appId)) {
            finalAppId = context.getSharedPreferences("com.meizu.flyme.push", 0).getString("app_id", "");
        } else {
            finalAppId = appId;
        }
        String key = AppHelpers.concat(finalAppId, ".push_id_expire_time");
        SharedPreferences preferences = context.getSharedPreferences("com.meizu.flyme.push", 0);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        preferences.edit().putInt(key, expireTime).apply();
    }

    public static void saveId(Context context, String appId, String id) {
        String finalAppId;
        if (TextUtils.isEmpty(appId)) {
            finalAppId = context.getSharedPreferences("com.meizu.flyme.push", 0).getString("app_id", "");
        } else {
            finalAppId = appId;
        }
        String key = AppHelpers.concat(finalAppId, ".push_id");
        SharedPreferences preferences = context.getSharedPreferences("com.meizu.flyme.push", 0);
        // The id is kept under its own suffix, so it and the expire time for one app id never
        // overwrite each other.
        preferences.edit().putString(key, id).apply();
    }
}
