/*
 * Holds a linked list with a name and renders it as a brace-wrapped, comma-separated string. The
 * name constructor sets kind 0 and creates one empty entry as both head and tail. The no-arg
 * constructor sets kind 1, whose toString falls back to Object's default.
 */
package app.parcel;

import collect.LinkedEntry;
import java.util.Arrays;

public final class NodeChain {
    public final int kind;
    public Object head;
    public Object tail;
    public Object name;

    public NodeChain() {
        this.kind = 1;
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.name);
                sb.append('{');
                String separator = "";
                // Starts at head.next because the head entry made in the constructor holds no
                // value and is never printed.
                for (LinkedEntry entry = (LinkedEntry) ((LinkedEntry) this.head).next; entry != null; entry = (LinkedEntry) entry.next) {
                    Object obj = entry.value;
                    sb.append(separator);
                    if (obj != null && obj.getClass().isArray()) {
                        // wrap the array so nested contents are printed, then strip the outer brackets
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        // For example, an int array {1, 2} becomes "[[1, 2]]" and is trimmed to
                        // "[1, 2]".
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    // Set after the first entry, so only later entries get a leading ", ".
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public NodeChain(String name) {
        this.kind = 0;
        LinkedEntry entry = new LinkedEntry((byte) 0, 17);
        this.head = entry;
        this.tail = entry;
        this.name = name;
    }
}
