// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members f/extras/CreationExtras uses.
package util;

import android.os.Handler;

/** A handler the player posts to. */
public final class MessageHandler {
    public final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }
}
