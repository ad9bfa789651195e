// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import android.content.Context;

/** A one-time binding to a service: the bound binder, its connection and state, and the lock its waiters wait on. */
public class BindingSession {
    public Object binder;
    public Object connection;
    public Context context;
    public int state;
    public final Object lock = new Object();
}
