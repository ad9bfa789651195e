// Stand-in for ExoPlayer's audio-capabilities receiver (renamed; not on Maven Central): the members
// its HDMI-plug broadcast receiver (app/receiver/SensorSession kind 3) uses.
package decoding;

public class ReceiverCallback {
    public Object primaryConfig;
    public Object secondaryConfig;
    public Object capabilities;

    /** Takes the audio capabilities read from the latest broadcast. */
    public void update(Object capabilities) {
        this.capabilities = capabilities;
    }
}
