// Stand-in for ExoPlayer's listener with the handler it is called on (not on Maven Central).
package app.source;

import android.os.Handler;

public final class ListenerHolder {

    public final Handler handler;

    public final Object listener;

    public ListenerHolder(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
