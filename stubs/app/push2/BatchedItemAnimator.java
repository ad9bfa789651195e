// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.push2;

import java.util.ArrayList;

/** Animates pending removals, moves, changes and additions in batches. */
public class BatchedItemAnimator extends ListItemAnimator {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public long moveDuration;
    public long changeDuration;
}
