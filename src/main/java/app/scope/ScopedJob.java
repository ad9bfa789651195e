package app.scope;

/**
 * A job that a block runs in: it is completed with the block's result or failure.
 */
public interface ScopedJob {
    void completeWith(Object state);

    /**
     * Completes the job with state unless it must still wait for children (then answers
     * JobStates.WAITING_CHILDREN); answers the final state.
     */
    Object tryComplete(Object state);

    void onUndispatchedCompletion();
}
