package collect;

/**
 * A link of a singly linked chain of values (see app.parcel.NodeChain).
 */
public final class LinkedEntry {
    public final int kind;
    public Object value;
    public Object next;

    public LinkedEntry(byte marker, int kind) {
        this.kind = kind;
    }
}
