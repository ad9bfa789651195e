package app.drm;

import java.io.IOException;

/** Thrown when an error in the DRM layer occurs. */
public final class DrmException extends IOException {

    public final int errorCode;

    /**
     * The code is stored as given, for example 6001 for an unsupported scheme.
     */
    public DrmException(Throwable cause, int code) {
        super(cause);
        errorCode = code;
    }
}
