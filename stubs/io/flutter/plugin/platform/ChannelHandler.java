// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import platformviews.ViewRequestHandler;

/** A controller's handler of the platform-views channel; b is the controller. */
public abstract class ChannelHandler implements ViewRequestHandler {
    public Object b;
}
