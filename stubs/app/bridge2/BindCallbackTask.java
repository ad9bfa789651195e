// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package app.bridge2;

import app.push.task.PushCommandTask;

import command.AppSubscribeResult;

/** Tells the client's listener the result of binding (subscribing) the app. */
public class BindCallbackTask implements Runnable {
    public final PushCommandTask task;
    public final String clientToken;
    public final AppSubscribeResult result;
    public final int kind;

    public BindCallbackTask(PushCommandTask task, String clientToken, AppSubscribeResult result, int kind) {
        this.task = task;
        this.clientToken = clientToken;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
