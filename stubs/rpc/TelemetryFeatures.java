// Stand-in for Play services' telemetry feature list (not on Maven Central).
package rpc;

import feature.ApiFeature;

public final class TelemetryFeatures {

    public static final ApiFeature main = new ApiFeature("telemetry", 1L);

    public static final ApiFeature[] all = {main};

    private TelemetryFeatures() {
    }
}
