// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask and push/PushWorker use.
package command;

import androidx.datastore.preferences.protobuf.k;

public class ReceivedMessageEvent extends k {
    public final String messageId;
    public String nodeInfo;

    public ReceivedMessageEvent(String messageId) {
        this.messageId = messageId;
    }
}
