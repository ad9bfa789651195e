// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package manifest;

import java.util.List;

/**
 * A manifest that can be copied keeping only the given stream keys.
 */
public interface Copyable {

    /** Returns a copy holding only the streams the given keys select. */
    Object copyWithItems(List items);
}
