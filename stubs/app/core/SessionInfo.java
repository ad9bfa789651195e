// Stand-in for an ExoPlayer media item entry (not on Maven Central): its label.
package app.core;

public class SessionInfo {

    public String label;
}
