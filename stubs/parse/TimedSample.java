// Stand-in for a timed sample of ExoPlayer (not on Maven Central): its time in microseconds.
package parse;

public class TimedSample {

    public long timeUs;
}
