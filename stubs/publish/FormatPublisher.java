// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package publish;

import extract.TrackWriter;
import format.MediaFormatBuilder;
import format.MediaFormatInfo;

public final class FormatPublisher {
    private FormatPublisher() {
    }

    public static void publishFormat(MediaFormatBuilder builder, TrackWriter output) {
        output.format(new MediaFormatInfo(builder));
    }
}
