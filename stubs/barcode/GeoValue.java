// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package barcode;

public final class GeoValue {
    public final double latitude;
    public final double longitude;

    public GeoValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
