// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import android.media.MediaPlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final WrappedPlayer player;

    public SeekCompleteListener(WrappedPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
    }
}
