// Stand-in for ML Kit barcode internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.parcel;

public class ZoomSettings {
    public long autoResetThreshold;
}
