package app.parcel;

/**
 * Stand-in for the media player's DRM configuration of a media item, which Maven Central doesn't
 * serve: DrmSessionManagerHolder only takes it in.
 */
public final class ParcelSource {
}
