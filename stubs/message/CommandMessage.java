// Stand-in for the vivo push SDK's command message (renamed by the shrinker; no registry serves the SDK): the members app/worker/WorkerHandler
// and taskrunner/DeferredTask use. The shrinker merged other roles into it (kind chooses): a Xiaomi periodic report (the
// entries in value, its executor in payload, its task and future) and the options of an ML Kit log event (value).
package message;

public class CommandMessage {
    public final int kind;
    public String text;
    /** The intent the command came in. */
    public Object payload;

    public CommandMessage(int kind) {
        this.kind = kind;
    }

    public String toLogString() {
        return text;
    }

    public int type;
    public Object value;
    public Object future;
    public Object task;

    public int getType() {
        return type;
    }
}
