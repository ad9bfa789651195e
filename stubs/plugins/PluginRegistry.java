// Stand-in for the shared registry of a bundled library (not in the repository): one instance,
// made on first use.
package plugins;

public final class PluginRegistry {

    public static PluginRegistry instance;

    public final int kind;

    public PluginRegistry(int kind) {
        this.kind = kind;
    }
}
