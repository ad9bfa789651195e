// Stand-in for AndroidX concurrent-futures internals (renamed by the shrinker; Google Maven only), which no registry serves under these names: the members app/events/StreamStep uses.
package completer;

import com.google.common.util.concurrent.AbstractFuture;

/** The future a completer cancels when its own future is cancelled; listeners run then. */
public final class CancelHook extends AbstractFuture<Object> {
}
