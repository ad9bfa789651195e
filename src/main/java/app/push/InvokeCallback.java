package app.push;

import android.os.Binder;

/**
 * Binder the push framework hands to the service with each {@link IPushService#invoke} call, so
 * the service can answer the caller.
 */
public class InvokeCallback extends Binder {
}
