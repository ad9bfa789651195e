// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import java.util.HashMap;

import viewfactory.ViewFactory;

public class PlatformViewRegistryImpl {
    /** The view factories by view type. */
    public final HashMap<String, ViewFactory> b = new HashMap<>();
}
