// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package messaging;

import java.nio.ByteBuffer;

public interface MessageEncoder {
    ByteBuffer encode(Object value);

    Object decodeMessage(ByteBuffer message);
}
