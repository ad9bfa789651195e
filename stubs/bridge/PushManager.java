// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

import android.content.Context;

import app.holder.MessageType;
import app.holder.ThriftMessage;

/** The client of the push service that sends the app's messages to it. */
public class PushManager {
    private static PushManager instance;

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void dispatch(ThriftMessage message, MessageType type, boolean encrypt, boolean ack, Object meta,
            boolean pending, String packageName, String appId, boolean checkSdk, boolean report, String action) {
    }
}
