/*
 * One shared instance of kind 0, which holds an empty LinkedHashMap store.
 */
package f.extras;

public final class EmptyExtras extends CreationExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras(0);

    public EmptyExtras(int kind) {
        super(kind);
    }
}
