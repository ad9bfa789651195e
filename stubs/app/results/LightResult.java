// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.results;

public class LightResult {
    public final double kind;
    public final double target;

    public LightResult(double kind, double target) {
        this.kind = kind;
        this.target = target;
    }
}
