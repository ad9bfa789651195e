// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package codecs;

import camera2.CodecConfiguration;
import impl.QueuedCodecAdapter;

import java.io.IOException;

public interface AdapterFactory {
    QueuedCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
