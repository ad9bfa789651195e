// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.push;

import android.os.Binder;

/**
 * Binder the push framework hands to the service with each {@link IPushService#invoke} call, so
 * the service can answer the caller.
 */
public class InvokeCallback extends Binder {
}
