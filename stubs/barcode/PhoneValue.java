// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package barcode;

public final class PhoneValue {
    public final String number;
    public final int type;

    public PhoneValue(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
