// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.results;

public class ActionResult {
    public final String value;
    public final int type;

    public ActionResult(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
