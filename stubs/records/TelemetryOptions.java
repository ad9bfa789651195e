// Stand-in for Play services' telemetry logging options (not on Maven Central): the api name.
package records;

public final class TelemetryOptions {

    public String api;
}
