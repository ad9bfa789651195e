// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package command;

import androidx.datastore.preferences.protobuf.k;

import model.PushTarget;

public class NotifyArrivedCommand extends k {
    public PushTarget target;
    public long messageId;
    public String content;
    public String signature;
}
