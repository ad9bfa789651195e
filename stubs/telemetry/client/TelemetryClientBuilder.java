// Stand-in for Play services' builder of the telemetry API's client (not on Maven Central): the
// builder app/holder/PluginHandler's API role (kind 3) takes as its TransportSpec.
package telemetry.client;

import transport.TransportSpec;

public class TelemetryClientBuilder extends TransportSpec {

    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }
}
