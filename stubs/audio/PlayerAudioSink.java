// Stand-in for ExoPlayer's network type listener (renamed; not on Maven Central): the member app/task/TaskRunner calls.
package audio;

/** Told the network type that network.SafeSignal holds. */
public interface PlayerAudioSink {
    void report(int networkType);
}
