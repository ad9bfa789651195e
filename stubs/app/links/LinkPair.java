// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.links;

public class LinkPair {
    public final String title;
    public final String link;
    public final int kind;

    public LinkPair(String title, String link, int kind) {
        this.title = title;
        this.link = link;
        this.kind = kind;
    }
}
