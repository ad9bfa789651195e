// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

public final class CameraConfigKeys {
    public static final Object OPTION_CONFIG_FACTORY = "camerax.core.camera.useCaseConfigFactory";

    private CameraConfigKeys() {
    }
}
