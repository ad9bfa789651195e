// Stand-in for the Xiaomi push SDK's service client (renamed by the shrinker), which no registry serves: the members app/worker/WorkerHandler uses.
package bridge;

import android.content.Context;

import app.bridge2.PushAction;

import java.util.HashMap;

public class PushManager {
    public Context context;

    /** Sends the token sync of the action to the push service; nothing here serves it. */
    public void syncToken(String key, PushAction action, boolean flag, HashMap params) {
    }
}
