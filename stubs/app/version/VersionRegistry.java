// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.version;

public final class VersionRegistry {
    public static final VersionRegistry shared = new VersionRegistry();

    public String versionOf(String name) {
        return null;
    }
}
