// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import audiocontext.PlaybackContext;

public class WrappedPlayer {
    public AudioplayersPlugin owner;
    public PlaybackContext audioContext;
    public float rate;
}
