// Stand-in for Firebase Messaging internals (renamed by the shrinker; Firebase is not on Maven Central): the members app/events/StreamStep uses.
package com.google.firebase.messaging;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored token. */
public final class p_2 {
    /** The token. */
    public final String a;

    public p_2(String a) {
        this.a = a;
    }

    /** The stored form of a token with its app version and time; null when it can't be encoded. */
    public static String a(long timestamp, String token, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
