// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package channel;

import java.nio.ByteBuffer;

import binary.ByteReply;

public interface ByteMessageHandler {
    void onMessage(ByteBuffer message, ByteReply reply);
}
