// Stand-in for an ExoPlayer holder of one frame (not on Maven Central).
package app.frameio;

public class FrameHolder {

    public Object frame;
}
