// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package barcode;

public final class AddressValue {
    public final int type;
    public final String[] lines;

    public AddressValue(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
