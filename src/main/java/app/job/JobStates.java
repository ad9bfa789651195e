package app.job;

/**
 * Job completion states.
 */
public final class JobStates {
    /** tryComplete's answer while the job still waits for its children. */
    public static final Object WAITING_CHILDREN = new Object();

    /**
     * The value a completed state holds; states are kept unboxed, so it is the state itself.
     */
    public static Object unbox(Object state) {
        return state;
    }
}
