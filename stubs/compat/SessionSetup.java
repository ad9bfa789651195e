// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package compat;

import android.hardware.camera2.CaptureRequest;

import camera.ConfigStep;

import executor.SerialExecutorState;

import java.util.List;

/** The configuration of a capture session to open, with the platform part (input, parameters) in impl. */
public final class SessionSetup {
    public final int sessionType;
    public final List outputs;
    public final SerialExecutorState executor;
    public final ConfigStep stateCallback;
    public final Impl impl = new Impl();

    public SessionSetup(int sessionType, List outputs, SerialExecutorState executor, ConfigStep stateCallback) {
        this.sessionType = sessionType;
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    public static final class Impl {
        public InputSetup inputConfiguration;
        public CaptureRequest sessionParameters;

        public void setInputConfiguration(InputSetup inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }

        public void setSessionParameters(CaptureRequest sessionParameters) {
            this.sessionParameters = sessionParameters;
        }
    }
}
