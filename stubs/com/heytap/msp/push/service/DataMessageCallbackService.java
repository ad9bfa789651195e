// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the push service sends data messages to. */
public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
