// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these
// names: the binary reply that hands a basic message channel's answer to its reply handler. There is no
// Dart side here, so no answer comes; it keeps what it is given.
package plugin;

import java.nio.ByteBuffer;

import binary.ByteReply;

import messaging.ReplyHandler;

public class ReplyAdapter implements ByteReply {

    public final Object channel;

    public final ReplyHandler callback;

    public final int kind;

    public ReplyAdapter(Object channel, ReplyHandler callback, int kind) {
        this.channel = channel;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void reply(ByteBuffer reply) {
    }
}
