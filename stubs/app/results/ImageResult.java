// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.results;

public class ImageResult {
    public final int kind;
    public final String target;
    public final String primary;
    public final String secondary;

    public ImageResult(int kind, String target, String primary, String secondary) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }
}
