// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package app.parcel;

import camera.SessionConfig;

import cameracore.CameraDetails;

import featuregroup.FeatureSet;

public final class FeatureValidator {
    private FeatureValidator() {
    }

    /** Throws when the camera can't run the session with the features; this stand-in accepts all. */
    public static void validate(CameraDetails camera, SessionConfig config, FeatureSet features) {
    }
}
