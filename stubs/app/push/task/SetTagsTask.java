// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package app.push.task;

import java.util.ArrayList;

/** Tells the client's listener the result of setting tags (kind 0) or an alias (kind 1). */
public class SetTagsTask implements Runnable {
    public final PushCommandTask task;
    public final int errorCode;
    public final ArrayList<String> succeeded;
    public final ArrayList<String> failed;
    public final String requestId;
    public final int kind;

    public SetTagsTask(PushCommandTask task, int errorCode, ArrayList<String> succeeded, ArrayList<String> failed,
            String requestId, int kind) {
        this.task = task;
        this.errorCode = errorCode;
        this.succeeded = succeeded;
        this.failed = failed;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
