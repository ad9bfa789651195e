package singletons;

import android.os.Handler;

/**
 * Holds the handler that runs work on its looper's thread.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
