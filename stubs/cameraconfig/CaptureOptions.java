// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package cameraconfig;

import app.events.ConfigOption;

import mapping.Mapper;

/** Reads the Camera2 options of a configuration (the source). */
public final class CaptureOptions extends Mapper {
    public static final String BASE_OPTION = "camera2.captureRequest.option.";
    public static final ConfigOption CAMERA_ID_OPTION = new ConfigOption("camera2.cameraCaptureSession.physicalCameraId", String.class);

    public CaptureOptions(Object source, int kind) {
        super(source, kind);
    }
}
