package singletons;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor that posts each task to a handler's thread.
 */
public final class HandlerWrapper implements Executor {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
