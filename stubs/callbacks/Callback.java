// Stand-in for a callback interface of a bundled library that is not in the repository: takes
// one value.
package callbacks;

public interface Callback {

    void accept(Object value);

    /** Tells that the work is done (the audio routing callback of app/media/dispatch/MediaDispatcher). */
    default void complete() {
    }
}
