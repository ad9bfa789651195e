// Stand-in for a CameraX device quirk (CameraX is not on Maven Central): the type only.
package androidx.camera.core.internal.compat.quirk;

import app.quirk.QuirkSource;

public final class SurfaceOrderQuirk implements QuirkSource {
}
