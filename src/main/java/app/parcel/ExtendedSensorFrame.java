package app.parcel;

/**
 * A logged event as it arrives: header, priority and payload, read by EventEnvelope.
 */
public final class ExtendedSensorFrame {
    public Object header;
    public Object priority;
    public Object payload;
}
