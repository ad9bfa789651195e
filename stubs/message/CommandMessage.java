// Stand-in for the vivo push SDK's command message (renamed by the shrinker; no registry serves the SDK): the members app/worker/WorkerHandler uses.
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
}
