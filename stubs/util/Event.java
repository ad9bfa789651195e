// Stand-in for ExoPlayer's listener event (not on Maven Central): runs on one listener.
package util;

public interface Event {

    void accept(Object listener);
}
