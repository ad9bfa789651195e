// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package handlers;

public final class HandlerBox {
    public final Object target;
    public final int kind;

    public HandlerBox(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
