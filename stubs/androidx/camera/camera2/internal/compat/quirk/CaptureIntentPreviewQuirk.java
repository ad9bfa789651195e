// Stand-in for a CameraX device quirk (CameraX is not on Maven Central): the check app/camera/QuirkFlags calls.
package androidx.camera.camera2.internal.compat.quirk;

import app.quirk.QuirkSource;

public interface CaptureIntentPreviewQuirk extends QuirkSource {

    /** Whether the workaround (capture intent still-capture for preview) applies. */
    boolean a();
}
