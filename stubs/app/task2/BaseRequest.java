// Stand-in for the Meizu push SDK's internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package app.task2;

import android.content.Context;
import android.content.Intent;

import work.MessageEvent;

/** A push-service request: its condition, the intents it sends, and the callback message on a mismatch. */
public class BaseRequest {
    public boolean isConditionMatched() {
        return false;
    }

    public MessageEvent buildCallbackMessage() {
        return null;
    }

    public String serializeMessage(MessageEvent message) {
        return null;
    }

    public String getMethodName() {
        return null;
    }

    public Intent[] buildIntents(Context context) {
        return new Intent[0];
    }
}
