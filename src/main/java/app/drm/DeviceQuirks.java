package app.drm;

import app.quirk.QuirkSource;
import app.receiver.ApiLevel;

/** Base for device-specific workarounds. */
public abstract class DeviceQuirks implements QuirkSource {
    /** {@code true} if the device is an Amazon device of model AFTM or AFTB. */
    public static final boolean isFireTvWithWorkaround =
            "Amazon".equals(ApiLevel.manufacturer)
                    && ("AFTM".equals(ApiLevel.model) || "AFTB".equals(ApiLevel.model));

}
