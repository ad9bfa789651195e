/*
 * Configures a connection to the telemetry service through overrides that return the interface
 * descriptor, start action, feature list and a fixed integer. A received binder comes back as the
 * in-process proxy when one is registered, or as a new TelemetryServiceProxy around it. m passes
 * the options' api name on in a Bundle.
 */
package telemetry.client;

import calls.ConnectionListener;

import feature.ApiFeature;

import records.TelemetryOptions;

import rpc.TelemetryFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import camera.CameraSessionState;

public final class TelemetryServiceConnection extends com.google.android.gms.common.internal.a_2 {

  public final TelemetryOptions settings;

  public TelemetryServiceConnection(
    Context context, Looper looper, CameraSessionState cameraSessionState, TelemetryOptions options,
    ConnectionListener connectionListener, ConnectionListener failureListener
  ) {
    // Passes 270 and both listeners to the superclass; the options are kept only for m.
    super(context, looper, 270, cameraSessionState, connectionListener, failureListener);
    this.settings = options;
  }

  @Override
  public final int e() {
    return 203400000;
  }

  @Override
  public final IInterface k(IBinder iBinder) {
    // A null binder yields no interface.
    if (iBinder == null) {
      return null;
    }
    // queryLocalInterface returns the object registered for this descriptor when the binder lives
    // in this process, and null otherwise, which leads to a new proxy over the binder.
    IInterface queryLocalInterface = iBinder.queryLocalInterface(
      "com.google.android.gms.common.internal.service.IClientTelemetryService"
    );
    return queryLocalInterface instanceof TelemetryServiceProxy
      ? (TelemetryServiceProxy) queryLocalInterface
      : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
  }

  @Override
  public final ApiFeature[] l() {
    return TelemetryFeatures.all;
  }

  @Override
  public final Bundle m() {
    TelemetryOptions options = this.settings;
    // Throws NullPointerException when no options were given.
    options.getClass();
    Bundle bundle = new Bundle();
    String str = options.api;
    // A null api leaves the bundle empty rather than storing a null value.
    if (str != null) {
      bundle.putString("api", str);
    }
    return bundle;
  }

  @Override
  public final String o() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String p() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean q() {
    return true;
  }
}
