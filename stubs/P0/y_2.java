package P0;

import m3.j_2;
import s3.g_2;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * The step that uploads later, once the network is back.
 */
public class y_2 implements Runnable {
    private final g_2 uploader;
    private final j_2 target;
    private final int attempt;

    public y_2(g_2 uploader, j_2 target, int attempt) {
        this.uploader = uploader;
        this.target = target;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        uploader.d.a(target, attempt, false);
    }
}
