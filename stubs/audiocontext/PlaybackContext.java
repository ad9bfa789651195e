// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audiocontext;

import android.media.AudioAttributes;

public class PlaybackContext {
    public boolean stayAwake;

    public AudioAttributes buildAttributes() {
        return new AudioAttributes.Builder().build();
    }
}
