// Stand-in for ExoPlayer's network type observer (renamed; not on Maven Central): keeps the network
// type its receiver (SensorSession kind 0) reports.
package app.receiver;

public class NetworkStateHandler {
    public int networkType;

    public static void apply(int networkType, NetworkStateHandler handler) {
        handler.networkType = networkType;
    }
}
