// Stand-in for ExoPlayer's network type observer (renamed; not on Maven Central): keeps the network
// type its receiver (app/receiver/SensorSession, default kind) reports, under its lock, which
// app/task/TaskRunner reads it under.
package network;

public class SafeSignal {
    public final Object lock = new Object();
    public int networkType;

    public static void dispatch(SafeSignal observer, int networkType) {
        synchronized (observer.lock) {
            observer.networkType = networkType;
        }
    }
}
