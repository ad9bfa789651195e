package app.parcel;

/**
 * The header of a logged event (see EventEnvelope).
 */
public final class EventHeader {
}
