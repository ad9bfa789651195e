package manifest;

import java.util.List;

/**
 * A manifest that can be copied keeping only the given stream keys.
 */
public interface Copyable {

    /** Returns a copy holding only the streams the given keys select. */
    Object copyWithItems(List items);
}
