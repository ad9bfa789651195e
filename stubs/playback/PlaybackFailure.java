// Stand-in for ExoPlayer's playback exception (not on Maven Central): its type, error code and
// cause.
package playback;

public final class PlaybackFailure extends Exception {

    public final int type;

    public final int errorCode;

    public PlaybackFailure(int type, int errorCode, Throwable cause) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
