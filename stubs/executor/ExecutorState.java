// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package executor;

/** The states of a sequential executor's worker. */
public enum ExecutorState {
    IDLE,
    RUNNING
}
