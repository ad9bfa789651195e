// Stand-in for ExoPlayer's media format (not on Maven Central): the audio fields PlatformHelper reads.
package app.track;

public class TrackFormat {

    public String mimeType;

    /** Number of audio channels, or -1 when unknown. */
    public int channelCount = -1;

    /** Sample rate in Hz, or -1 when unknown. */
    public int sampleRate = -1;
}
