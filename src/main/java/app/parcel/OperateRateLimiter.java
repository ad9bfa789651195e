/*
 * Counts operations per command type in a 24-hour window kept in preferences and refuses them once
 * a daily limit is reached. Keys are built from a fixed prefix plus the type, one for the window
 * start time and one for the count.
 */
package app.parcel;

import android.content.SharedPreferences;
import app.util.AppHelpers;

import common.PrefsUtil;

public abstract class OperateRateLimiter {
    public static int checkOperateLimit(pushcore.OperateCommand command) {
        PrefsUtil prefs = PrefsUtil.getInstance();
        int type = command.type;
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("com.vivo.push_preferences.operate.");
        sb.append(type);
        sb.append("OPERATE_COUNT");
        // A missing count reads as 0.
        int count = prefs.getInt(0, sb.toString());
        // A missing start time reads as 0, so the elapsed time is huge and the first call starts a
        // new window. A negative value means the clock went backwards, which also resets.
        long elapsed = now - prefs.getLong(0L, AppHelpers.newBuilderWithLong(type, "com.vivo.push_preferences.operate.", "START_TIME").toString());
        // outside the 24-hour window: restart the window and the counter
        if (elapsed > 86400000L || elapsed < 0L) {
            String startTimeKey = AppHelpers.newBuilderWithLong(type, "com.vivo.push_preferences.operate.", "START_TIME").toString();
            long startTime = System.currentTimeMillis();
            // The new start time goes into the in-memory cache and, when preferences are loaded,
            // into SharedPreferences.
            prefs.cache.put(startTimeKey, startTime);
            prefs.ensureLoaded();
            if (prefs.preferences != null) {
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putLong(startTimeKey, startTime);
                PrefsUtil.applyEditor(editor);
            }
            // The count restarts at 1, counting the call that opened the window.
            prefs.putInt("com.vivo.push_preferences.operate." + type + "OPERATE_COUNT", 1);
            return 0;
        } else if (count >= command.dailyLimit) {
            return 1001;
        }
        prefs.putInt(AppHelpers.newBuilderWithLong(type, "com.vivo.push_preferences.operate.", "OPERATE_COUNT").toString(), count + 1);
        return 0;
    }
}
