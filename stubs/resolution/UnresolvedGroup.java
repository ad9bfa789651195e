// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package resolution;

public final class UnresolvedGroup implements ResolutionResult {
    public static final UnresolvedGroup instance = new UnresolvedGroup();
}
