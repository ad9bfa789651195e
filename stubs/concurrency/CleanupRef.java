// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package concurrency;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A reference whose referent's cleanup is pending: the set it is registered in and the cleanup. */
public class CleanupRef extends PhantomReference<Object> {
    public final Set registry;
    public final Runnable target;

    public CleanupRef(Object referent, ReferenceQueue<Object> queue, Set registry, Runnable target) {
        super(referent, queue);
        this.registry = registry;
        this.target = target;
    }
}
