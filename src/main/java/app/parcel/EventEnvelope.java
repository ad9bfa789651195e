/*
 * Unpacks an ExtendedSensorFrame into typed header, priority and payload fields; a value of
 * another runtime type throws ClassCastException here.
 */
package app.parcel;

public final class EventEnvelope {
    public final EventHeader header;
    public final Integer priority;
    public final EventPayload payload;

    public EventEnvelope(ExtendedSensorFrame frame) {
        this.header = (EventHeader) frame.header;
        this.priority = (Integer) frame.priority;
        this.payload = (EventPayload) frame.payload;
    }
}
