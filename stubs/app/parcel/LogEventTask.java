// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.parcel;

import app.holder.TaggedHolder;

public final class LogEventTask implements Runnable {
    public final BarcodeDetector detector;
    public final TaggedHolder event;
    public final EventType eventType;
    public final String token;
    public final int kind;

    public LogEventTask(BarcodeDetector detector, TaggedHolder event, EventType eventType, String token, int kind) {
        this.detector = detector;
        this.event = event;
        this.eventType = eventType;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
