// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package ts;

import app.receiver.TrackInput;
import com.xiaomi.push.service.ByteReader;
import outputs.OutputSink;
import parse.ParseContext;

public interface PacketSink {
    void onTrackOutputs(TrackInput trackInput, OutputSink outputSink, ParseContext parseContext);

    void parsePatSection(ByteReader packet);
}
