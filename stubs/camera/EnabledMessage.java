// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the listener
// event telling that a flag was switched on or off.
package camera;

import util.ListenerEvent;

public final class EnabledMessage implements ListenerEvent {
    public final boolean enabled;

    public EnabledMessage(boolean enabled) {
        this.enabled = enabled;
    }
}
