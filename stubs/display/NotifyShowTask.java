// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package display;

import app.push.task.PushCommandTask;

import command.NotifyArrivedCommand;

import model.PushTarget;

/** Shows an arrived notification. */
public class NotifyShowTask implements Runnable {
    public final PushCommandTask task;
    public final PushTarget target;
    public final NotifyArrivedCommand command;
    public final boolean showOnForeground;

    public NotifyShowTask(PushCommandTask task, PushTarget target, NotifyArrivedCommand command, boolean showOnForeground) {
        this.task = task;
        this.target = target;
        this.command = command;
        this.showOnForeground = showOnForeground;
    }

    @Override
    public void run() {
    }
}
