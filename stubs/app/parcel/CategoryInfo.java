// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.parcel;

/** A Wi-Fi network read from a barcode. */
public class CategoryInfo {
    public String networkName;
    public String password;
    public int encryption;
}
