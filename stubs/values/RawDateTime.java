// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package values;

public final class RawDateTime {
    public final String rawValue;
    public final int kind;

    public RawDateTime(String rawValue, int kind) {
        this.rawValue = rawValue;
        this.kind = kind;
    }
}
