// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package parcel;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.service.DataMessageCallbackService;

/** Parses an intent from the push service and hands its messages to the callback service. */
public final class PushReceiverHelper {
    private PushReceiverHelper() {
    }

    public static void handle(Context context, Intent intent, DataMessageCallbackService service) {
    }
}
