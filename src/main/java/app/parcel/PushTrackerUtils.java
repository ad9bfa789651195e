/*
 * Packs the arguments into a JSON object under short keys and sends it as the extra_push_tracker
 * string of a service intent aimed at a fixed package and action. Any exception is logged and not
 * passed on to the caller.
 */
package app.parcel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class PushTrackerUtils {
    public static void sendUsageTracker(String taskName, String taskType, String timestamp, String extraInfo, String jobId, Context context) {
        HashMap params = new HashMap(7);
        params.put("en", extraInfo);
        params.put("ti", taskType);
        if (TextUtils.isEmpty(jobId)) {
            // A null or empty jobId is replaced by the current Unix time in seconds.
            jobId = String.valueOf(System.currentTimeMillis() / 1000);
        }
        params.put("ts", jobId);
        params.put("pn", taskName);
        params.put("pv", "5.0.2");
        // The clock is read again here, so this value can differ by a second from the jobId
        // fallback.
        params.put("nm", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("si", timestamp);
        params.put("di", "");
        try {
            JSONObject json = new JSONObject(params);
            String data = json.toString();
            Intent intent = new Intent();
            intent.setPackage("com.meizu.cloud");
            intent.setAction("com.meizu.cloud.pushservice.action.PUSH_TRACKER_SERVICE");
            intent.putExtra("extra_push_tracker", data);
            // startService can throw, for example under background-start limits; the catch below
            // turns that into an error log.
            context.startService(intent);
            LogUtils.log("D", "UsageStatsUtils", "startTrackerService success" + data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("UsageStatsUtils", "startTrackerService error " + e.getMessage());
        }
    }
}
