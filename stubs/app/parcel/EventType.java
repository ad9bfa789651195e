// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.parcel;

public enum EventType {
    ON_DEVICE_BARCODE_CLOSE
}
