// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package command;

import androidx.datastore.preferences.protobuf.k;

import java.util.HashMap;

public class ReportEvent extends k {
    public final long code;
    public HashMap params;

    public ReportEvent(long code) {
        this.code = code;
    }
}
