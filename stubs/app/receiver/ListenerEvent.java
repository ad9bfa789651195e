// Stand-in for ExoPlayer's listener event marker (not on Maven Central): the type only.
package app.receiver;

public interface ListenerEvent {
}
