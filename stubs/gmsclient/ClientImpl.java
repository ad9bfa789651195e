// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package gmsclient;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionListener;

import camera.CameraSessionState;

/** A client of a bound Play services service. */
public abstract class ClientImpl extends com.google.android.gms.common.internal.a_2 {
    public ClientImpl(Context context, Looper looper, int serviceId, CameraSessionState settings,
            ConnectionListener connectedListener, ConnectionListener failedListener) {
        super(context, looper, serviceId, settings, connectedListener, failedListener);
    }
}
