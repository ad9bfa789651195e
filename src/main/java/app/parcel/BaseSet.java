package app.parcel;

import java.util.AbstractSet;

/**
 * Base of the multimap's set views.
 */
public abstract class BaseSet extends AbstractSet<Object> {
    public final int kind;

    public BaseSet(int kind) {
        this.kind = kind;
    }
}
