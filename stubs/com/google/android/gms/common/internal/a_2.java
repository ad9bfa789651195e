// Stand-in for Play services' base client of a bound service (not on Maven Central): keeps what
// it is given and declares the hooks a service client fills in.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionListener;
import camera.CameraSessionState;
import feature.ApiFeature;

public abstract class a_2 {

    public final Context context;

    public final Looper looper;

    public final int serviceId;

    public final CameraSessionState settings;

    public final ConnectionListener connectedListener;

    public final ConnectionListener failedListener;

    public a_2(Context context, Looper looper, int serviceId, CameraSessionState settings,
            ConnectionListener connectedListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    /** The minimum version of the service. */
    public abstract int e();

    /** Turns the bound binder into the service interface. */
    public abstract IInterface k(IBinder binder);

    /** The features the service offers. */
    public abstract ApiFeature[] l();

    /** Extra arguments of the service request. */
    public abstract Bundle m();

    /** The interface descriptor of the service. */
    public abstract String o();

    /** The intent action that binds the service. */
    public abstract String p();

    /** Whether the client uses the dynamic service lookup. */
    public abstract boolean q();

    /** The bound service interface; none is bound here. */
    public IInterface n() {
        return null;
    }
}
