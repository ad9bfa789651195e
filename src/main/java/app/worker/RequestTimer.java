/*
 * Builds one shared PluginHandler at class load, gives it an empty concurrent map as target, and
 * sets its state to a kind-0 WorkerHandler on a newly started HandlerThread.
 */
package app.worker;

import app.holder.PluginHandler;

import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestTimer {
    public static final PluginHandler timer = new PluginHandler(4, false);

    static {
        timer.target = new ConcurrentHashMap();
        HandlerThread handlerThread = new HandlerThread("request_timer_task——thread");
        handlerThread.start();
        timer.state = new WorkerHandler(timer, handlerThread.getLooper(), 0);
    }
}
