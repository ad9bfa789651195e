// Stand-in for the Xiaomi push SDK's push service (no registry serves the SDK): the members app/worker/WorkerHandler uses (those of android.app.Service).
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
