// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.parcel;

/** A geographic point read from a barcode: latitude and longitude, under the names its reader uses. */
public class LightOptions {
    public double kind;
    public double target;
}
