// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package featuregroup;

import features.SessionFeature;

import java.util.Set;

public final class FeatureSet {
    public final Set<SessionFeature> features;

    public FeatureSet(Set<SessionFeature> features) {
        this.features = features;
    }
}
