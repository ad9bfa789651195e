// Stand-in for ExoPlayer's ID3 frame predicate (not on Maven Central): whether to decode a frame.
package id3;

public interface FrameFilter {

    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
