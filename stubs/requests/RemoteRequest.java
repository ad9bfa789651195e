// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package requests;

import android.os.Parcelable;

/** The request sent to the service. */
public abstract class RemoteRequest implements Parcelable {
}
