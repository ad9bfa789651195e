/*
 * Severity levels for plugin log output, ordered from NONE to VERBOSE.
 */
package app.bluetooth.scan;

public enum LogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE
}
