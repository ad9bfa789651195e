// Stand-in for the band vendor's BLE library, which no registry serves: a run of tasks on one device,
// with the signals its listeners fire.
package task;

import java.util.ArrayList;
import java.util.List;

import listener.EventListener;

public class Session {
    public Object plugin;
    public TaskEvent activeTask;
    public Object device;
    public int state;
    public final Signal onTimeout = new Signal();
    public final Signal onError = new Signal();
    public final Signal onDone = new Signal();

    public static void setState(Session session, int state) {
        session.state = state;
    }

    public synchronized void finish() {
        activeTask = null;
    }

    /** Calls its listeners with the task that fired it. */
    public static final class Signal {
        public final List<EventListener> listeners = new ArrayList<>();

        public void fire(TaskEvent task) {
            for (EventListener listener : listeners) {
                listener.onEvent(task, null, 0);
            }
        }
    }
}
