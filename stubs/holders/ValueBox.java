// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package holders;

public final class ValueBox {
    public Object value;
    public final int kind;

    public ValueBox(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
