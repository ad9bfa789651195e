// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.parcel;

/** A bookmark read from a barcode. */
public class UrlInfo {
    public String title;
    public String link;
}
