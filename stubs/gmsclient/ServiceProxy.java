// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package gmsclient;

import android.os.IBinder;

import rpc.BinderProxy;

/** The proxy of the bound service's binder. */
public final class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
