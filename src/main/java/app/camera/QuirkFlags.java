package app.camera;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import app.presence.ProxyDelegate;

import java.util.Iterator;

import quirks.Camera2Quirks;

/**
 * Holds two capture-failure flags whose meaning depends on the constructor mode; mode 1 reads
 * quirks through the delegate, every other mode mixes the delegate with the global registry.
 */
public final class QuirkFlags {
    public boolean autoFlashCaptureFails;
    public boolean videoSnapshotFails;

    public QuirkFlags(ProxyDelegate proxyDelegate, int i) {
        switch (i) {
            case 1:
                Iterator it = proxyDelegate.findAllFeatures(CaptureIntentPreviewQuirk.class).iterator();
                while (true) {
                    if (it.hasNext()) {
                        // The first quirk instance reporting true sets the flag and ends the scan;
                        // an empty list leaves it false.
                        if (((CaptureIntentPreviewQuirk) it.next()).a()) {
                            this.autoFlashCaptureFails = true;
                            break;
                        }
                    } else {
                        this.autoFlashCaptureFails = false;
                        break;
                    }
                }
                this.videoSnapshotFails = proxyDelegate.hasFeature(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                this.autoFlashCaptureFails = proxyDelegate.hasFeature(ImageCaptureFailWithAutoFlashQuirk.class);
                // Looked up in the global registry rather than through the delegate, so this flag
                // ignores the delegate passed in.
                this.videoSnapshotFails = Camera2Quirks.QUIRKS.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    /**
     * Leaves both flags false for callers that set them directly.
     */
    public QuirkFlags() {
    }
}
