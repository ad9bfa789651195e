// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package shared;

/** Two strings (for an SMS: the message and the phone number) and the kind of pair. */
public final class PairValue {
    public final String first;
    public final String second;
    public final int kind;

    public PairValue(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
