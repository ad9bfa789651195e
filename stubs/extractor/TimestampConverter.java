// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package extractor;

public interface TimestampConverter {
    long convertTime(long timeUs);
}
