// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package options;

public class PluginOption {
}
