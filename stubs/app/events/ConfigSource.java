// Stand-in for CameraX's read-only configuration (not on Maven Central).
package app.events;

public interface ConfigSource {

    /** The value of the option, or the default when it is not set. */
    Object retrieveOption(ConfigOption option, Object defaultValue);

    /** Calls the listener with each option set, in insertion order. */
    void addListener(OptionListener listener);
}
