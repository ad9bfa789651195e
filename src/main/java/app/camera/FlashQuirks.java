/*
 * Holds a variant number and one flag, which the constructor sets either from a caller value or
 * from a device quirk lookup. The two request scans act only when the flag is set and the caller's
 * boolean is true. markDone reuses the same flag as a one-shot latch under this object's monitor.
 * withFlashOff is a static helper that copies a capture configuration and forces the flash mode
 * option to 0.
 */
package app.camera;

import cameracore.CaptureConfigBuilder;

import cameraimpl.CaptureSettings;
import cameraimpl.DeferredSurface;
import cameraimpl.MutableOptions;
import cameraimpl.Options;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.presence.ProxyDelegate;

import quirks.QuirkRegistry;

import interop.CameraOptions;

import quirks.Camera2Quirks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class FlashQuirks {
    public final int variant;
    /**
     * Holds quirk presence, or a done state once markDone has run; both uses share this field.
     */
    public boolean hasFlashQuirk;

    public FlashQuirks(int variant, boolean b) {
        this.variant = variant;
    }

    public FlashQuirks(boolean bl, int n) {
        this.variant = n;
        this.hasFlashQuirk = bl;
    }

    /**
     * The flag reflects whether the proxy reports the Preview3AThreadCrashQuirk feature.
     */
    public FlashQuirks(ProxyDelegate proxyProvider) {
        this.variant = 0;
        this.hasFlashQuirk = proxyProvider.hasFeature(Preview3AThreadCrashQuirk.class);
    }

    /**
     * Variant 5 checks the registry for SurfaceOrderQuirk, variant 2 for the torch-closed quirk,
     * and any other value for the still-capture flash quirk.
     */
    public FlashQuirks(int n) {
        this.variant = n;
        switch (n) {
            default: {
                this.hasFlashQuirk = Camera2Quirks.QUIRKS.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                break;
            }
            case 5: {
                this.hasFlashQuirk = null != QuirkRegistry.INSTANCE.getQuirk(SurfaceOrderQuirk.class);
                break;
            }
            case 2: {
                this.hasFlashQuirk = Camera2Quirks.QUIRKS.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
            }
        }
    }

    /**
     * Copies the template type, surfaces and options, then layers an extra option set that sets
     * FLASH_MODE to 0 over the copied options.
     */
    public static CaptureSettings withFlashOff(CaptureSettings captureConfig) {
        CaptureConfigBuilder builder = new CaptureConfigBuilder();

        builder.templateType = captureConfig.templateType;

        Iterator outputs = Collections.unmodifiableList(captureConfig.surfaces).iterator();
        while (outputs.hasNext()) {
            DeferredSurface surface = (DeferredSurface) outputs.next();
            ((HashSet) builder.surfaces).add(surface);
        }

        builder.addOptions(captureConfig.options);
        MutableOptions newConfig = MutableOptions.create();
        newConfig.insert(CameraOptions.createKey(CaptureRequest.FLASH_MODE), 0);
        builder.addOptions(new CameraOptions(Options.from(newConfig), 3));

        return builder.build();
    }

    /**
     * True only when the flag and b are both set and some request has FLASH_MODE 2; requests
     * without a flash mode are skipped.
     */
    public boolean hasTorchRequest(ArrayList<CaptureRequest> requests, boolean b) {
        if (!this.hasFlashQuirk || !b) return false;

        for (CaptureRequest request : requests) {
            Integer mode = request.get(CaptureRequest.FLASH_MODE);
            if (null != mode && 2 == mode.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the first call whose flag is still clear, then wakes every thread
     * waiting on this object; later calls return false.
     */
    public boolean markDone() {
        int variant = this.variant;
        synchronized (this) {
            switch (variant) {
                default: {
                    if (this.hasFlashQuirk) return false;
                    this.hasFlashQuirk = true;
                    this.notifyAll();
                    return true;
                }
                case 4:
            }
            if (this.hasFlashQuirk) return false;
            this.hasFlashQuirk = true;
            this.notifyAll();
            return true;
        }
    }

    public boolean hasAutoFlashRequest(ArrayList<CaptureRequest> requests, boolean b) {
        // Same gate as hasTorchRequest, but it matches on auto-exposure mode 2 or 3 and stops at
        // the first match.
        boolean autoFlash = false;
        if (this.hasFlashQuirk && b) {
            for (CaptureRequest request : requests) {
                int mode = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                if (mode == 2 || mode == 3) {
                    autoFlash = true;
                    break;
                }
            }
        }
        return autoFlash;
    }
}
