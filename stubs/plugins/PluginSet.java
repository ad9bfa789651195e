// Stand-in for a set of plugins with their registry, of a bundled library (not in the
// repository).
package plugins;

import java.util.Set;

public final class PluginSet {

    public final Set plugins;

    public final PluginRegistry registry;

    public PluginSet(Set plugins, PluginRegistry registry) {
        this.plugins = plugins;
        this.registry = registry;
    }
}
