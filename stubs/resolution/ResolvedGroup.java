// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package resolution;

import featuregroup.FeatureSet;

public final class ResolvedGroup implements ResolutionResult {
    public final FeatureSet features;

    public ResolvedGroup(FeatureSet features) {
        this.features = features;
    }
}
