// Stand-in for ExoPlayer's media item (not on Maven Central): its local configuration.
package app.core;

public class SessionRequest {

    /** The item's local configuration, or null when it has none. */
    public Object config;
}
