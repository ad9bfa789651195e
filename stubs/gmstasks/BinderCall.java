// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package gmstasks;

import android.os.RemoteException;

/** A call to a bound service, answering through the task. */
public interface BinderCall {
    void writeToBinder(Object client, Object task) throws RemoteException;
}
