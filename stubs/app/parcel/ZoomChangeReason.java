// Stand-in for ML Kit barcode internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.parcel;

/** Why the zoom changed. */
public enum ZoomChangeReason {
    SCANNER_AUTO_ZOOM_AUTO_RESET
}
