// Stand-in for the datatransport library's backend discovery service (Firebase/Play services, not on Maven Central): the service whose metadata app/media/dispatch/MediaDispatcher reads.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
