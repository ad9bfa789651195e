// Stand-in, until taskrunner/DeferredTask (whose kinds 26-28 these are, and which itself uses PushCommandTask) comes into the build: the constructors app/push/task/PushCommandTask uses.
package runner;

import android.content.Context;

import app.push.task.PushCommandTask;

import java.util.HashMap;

public final class DeferredTask implements Runnable {
    public final int kind;
    public Object arg;
    public Object context;

    public DeferredTask(Object context, Object arg, int kind, boolean swapped) {
        this.kind = kind;
        this.context = context;
        this.arg = arg;
    }

    public DeferredTask(PushCommandTask task, Context appContext, HashMap extras) {
        this.kind = 27;
        this.arg = appContext;
        this.context = extras;
    }

    @Override
    public void run() {
    }
}
