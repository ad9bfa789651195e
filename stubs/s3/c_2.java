package s3;

import m3.j_2;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * Schedules a later upload attempt.
 */
public interface c_2 {
    void a(j_2 target, int attempt, boolean force);
}
