// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package rpc;

import android.os.Bundle;

import tasks.PendingTask;

public class MessengerRpc {
    public PendingTask send(Bundle data) {
        return null;
    }
}
