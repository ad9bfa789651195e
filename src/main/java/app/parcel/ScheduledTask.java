package app.parcel;

/**
 * A task handed to a worker thread (see ThreadOwnedTask).
 */
public interface ScheduledTask {
}
