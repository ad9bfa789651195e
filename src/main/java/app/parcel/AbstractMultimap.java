package app.parcel;

/**
 * Base of the multimaps that keep each key's values in a collection of their own.
 */
public abstract class AbstractMultimap {
    public final int kind;

    public AbstractMultimap(int kind) {
        this.kind = kind;
    }
}
