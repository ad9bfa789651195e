// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package command;

import androidx.datastore.preferences.protobuf.k;

import java.util.List;

public class TagsCommand extends k {
    public List succeedTags;
    public List failTags;
    public int errorCode;
    public String requestId;
}
