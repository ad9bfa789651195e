// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper and app/holder/PluginHandler use.
package shared;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

public class PlaybackContext {
    public Object controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    /** Stops tracking codec, and takes it off the loudness controller when there is one. */
    public void removeCodec(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
