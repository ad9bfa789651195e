/*
 * Binder proxy for the telemetry service that passes its binder, descriptor and integer straight
 * to BinderProxy.
 */
package telemetry.client;

import android.os.IBinder;

import rpc.BinderProxy;

public final class TelemetryServiceProxy extends BinderProxy {

  public TelemetryServiceProxy(IBinder binder, String str, int i) {
    super(binder, str, i);
  }
}
