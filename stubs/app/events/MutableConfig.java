// Stand-in for CameraX's mutable configuration (not on Maven Central).
package app.events;

public interface MutableConfig extends ConfigSource {

    void insertOption(ConfigOption option, Object value);
}
