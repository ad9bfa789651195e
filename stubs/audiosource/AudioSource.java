// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audiosource;

import android.media.MediaPlayer;

public interface AudioSource {
    void applyTo(MediaPlayer player);
}
