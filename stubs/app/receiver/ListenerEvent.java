// Stand-in for ExoPlayer's listener event (not on Maven Central): runs on one listener.
package app.receiver;

public interface ListenerEvent {

    void accept(Object listener);
}
