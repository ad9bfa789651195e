// Stand-in for a CameraX device quirk (CameraX is not on Maven Central): the type only.
package androidx.camera.camera2.internal.compat.quirk;

import app.quirk.QuirkSource;

public final class ExtraSupportedOutputSizeQuirk implements QuirkSource {
}
