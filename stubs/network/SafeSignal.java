// Stand-in for ExoPlayer's network type observer (renamed; not on Maven Central): keeps the network
// type its receiver (app/receiver/SensorSession, default kind) reports.
package network;

public class SafeSignal {
    public int networkType;

    public static void dispatch(SafeSignal observer, int networkType) {
        observer.networkType = networkType;
    }
}
