// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/platform/ResponseHandle uses.
package app.holder;

import channel.MethodChannel;

/** The handler of the calls coming in on a method channel. */
public class ChannelHolder {
    public MethodChannel channel;
}
