// Stand-in for vivo push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package pushclient;

import android.content.Context;

public final class PushClient {
    public final Context context;

    public PushClient(Context context) {
        this.context = context;
    }
}
