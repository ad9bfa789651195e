// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package channel;

import messaging.ReplyHandler;

public interface MessageReceiver {
    void receive(Object message, ReplyHandler reply);
}
