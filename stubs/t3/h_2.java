package t3;

import u3.c_2;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * Runs each step at once on the caller's thread.
 */
public class h_2 implements c_2 {
    public void j(Runnable step) {
        step.run();
    }
}
