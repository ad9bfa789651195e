package app.parcel;

/**
 * The payload of a logged event (see EventEnvelope).
 */
public final class EventPayload {
}
