// Stand-in for ExoPlayer's player id (not on Maven Central): the type only.
package app.event;

public class SessionEventListener {
}
