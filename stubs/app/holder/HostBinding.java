// Stand-in for the Flutter permission plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package app.holder;

public class HostBinding {
}
