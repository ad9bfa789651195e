package s3;

import t3.d_2;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * The step that cleans the event store.
 */
public class e_2 implements Runnable {
    private final d_2 store;

    public e_2(d_2 store, int kind) {
        this.store = store;
    }

    @Override
    public void run() {
        store.cleanUp();
    }
}
