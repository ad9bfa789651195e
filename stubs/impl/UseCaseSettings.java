// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

public class UseCaseSettings extends CameraSettings {
    public static final Object OPTION_SESSION_TYPE = "camerax.core.useCase.sessionType";
    public static final Object OPTION_TARGET_FRAME_RATE = "camerax.core.useCase.targetFrameRate";
    public static final Object OPTION_STRICT_FRAME_RATE = "camerax.core.useCase.isStrictFrameRateRequired";
    public int inputFormat;
    public Object captureType;
    public int stabilizationMode;

    public int getInputFormat() {
        return inputFormat;
    }

    public Object getCaptureType() {
        return captureType;
    }

    public int getStabilizationMode() {
        return stabilizationMode;
    }
}
