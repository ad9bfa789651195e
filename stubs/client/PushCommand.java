// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package client;

import android.content.Context;

import androidx.datastore.preferences.protobuf.k;

/** A task handling one command from the push service, in the client's context. */
public abstract class PushCommand {
    public final k command;
    public Context context;

    public PushCommand(k command) {
        this.command = command;
        this.context = PushClientManager.getInstance().context;
    }

    public abstract void execute(k command);
}
