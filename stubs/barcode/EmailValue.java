// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package barcode;

public final class EmailValue {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailValue(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
