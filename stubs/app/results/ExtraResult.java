// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.results;

public class ExtraResult {
    public final int kind;
    public final String[] values;

    public ExtraResult(int kind, String[] values) {
        this.kind = kind;
        this.values = values;
    }
}
