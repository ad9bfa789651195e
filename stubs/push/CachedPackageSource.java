// Stand-in for vivo push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package push;

/** Where the package currently chosen for push is kept. */
public interface CachedPackageSource {
    String getCurrentPackage();
}
