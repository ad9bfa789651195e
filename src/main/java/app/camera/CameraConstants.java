/*
 * Holds shared camera values: a 320x240 default size, an option set built with false, and, per
 * instance, the repeating-stream video-recording quirk looked up from the Camera2 quirk list.
 */
package app.camera;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import config.OptionSet;

import quirks.Camera2Quirks;

public final class CameraConstants {
    public static final Size defaultSize = new Size(320, 240);
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) Camera2Quirks.QUIRKS.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    public static final OptionSet fallbackOptions = new OptionSet(false);
}
