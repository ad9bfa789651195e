// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task on the looper of its handler.
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
