// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final WrappedPlayer player;

    public PreparedListener(WrappedPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
    }
}
