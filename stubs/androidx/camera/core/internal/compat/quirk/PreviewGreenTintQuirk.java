// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}
