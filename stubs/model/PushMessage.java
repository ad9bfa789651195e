// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package model;

/** A pass-through (transmission) message. */
public class PushMessage {
    public int type;
    public long messageId;
    public int targetType;

    /** The text its signature is made over. */
    public String getSignContent() {
        return null;
    }
}
