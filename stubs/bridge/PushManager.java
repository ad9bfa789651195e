// Stand-in for the Xiaomi push SDK's service client (renamed by the shrinker), which no registry serves: the members app/worker/WorkerHandler and taskrunner/DeferredTask use.
package bridge;

import android.content.Context;

import app.bridge2.PushAction;
import app.holder.MessageType;
import app.holder.ThriftMessage;

import java.util.HashMap;

public class PushManager {
    public Context context;

    /** Sends the token sync of the action to the push service; nothing here serves it. */
    public void syncToken(String key, PushAction action, boolean flag, HashMap params) {
    }

    private static PushManager instance;

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager();
            instance.context = context;
        }
        return instance;
    }

    /** Sends the app's message to the push service; nothing here serves it. */
    public void dispatch(ThriftMessage message, MessageType type, boolean encrypt, boolean ack, Object meta,
            boolean pending, String packageName, String appId, boolean checkSdk, boolean report, String action) {
    }
}
