// Stand-in for CameraX's configuration option (not on Maven Central): an option id and the type
// of its value.
package app.events;

public final class ConfigOption {

    public final String id;

    public final Class valueClass;

    public ConfigOption(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}
