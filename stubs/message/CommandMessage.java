// Stand-in for push SDK and ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package message;

/**
 * A shrinker-merged holder; kind chooses the role: a command to the push service (its type and the
 * intent in payload), a periodic report (the entries in value, its executor in payload, its task and
 * future), the options of a log event (value).
 */
public class CommandMessage {
    public final int kind;
    public int type;
    public Object payload;
    public Object value;
    public Object future;
    public Object task;

    public CommandMessage(int kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }
}
