// Stand-in for Play services' telemetry data (not on Maven Central).
package records;

public class TelemetryRecord {
}
