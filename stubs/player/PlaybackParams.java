// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members f/extras/CreationExtras uses.
package player;

/** The playback speed and pitch, compared by value. */
public final class PlaybackParams {
    public final float speed;
    public final float pitch;

    public PlaybackParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackParams)) {
            return false;
        }
        PlaybackParams that = (PlaybackParams) other;
        return speed == that.speed && pitch == that.pitch;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(speed) + Float.hashCode(pitch);
    }
}
