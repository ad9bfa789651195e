// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import android.media.MediaPlayer;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final WrappedPlayer player;

    public ErrorListener(WrappedPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return false;
    }
}
