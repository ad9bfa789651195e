package app.holder;

import android.content.SharedPreferences;

/**
 * A merged holder: kind chooses its role. As the push SDK's preferences holder (kind 27, see
 * SharedPrefsHolder) it keeps the storage context and the preferences opened on it. As the
 * holder of a posted task (tasks/DispatchRunnable kind 8) it keeps the task and its handler.
 */
public final class PreferenceHolder {
    public final int kind;
    public final boolean flag;
    public Object lock;
    public Object context;
    public Object prefs;
    public Object pendingTask;
    public Object handler;

    public PreferenceHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** The preferences opened on the storage context; null when no context was set. */
    public SharedPreferences getPreferences() {
        synchronized (lock) {
            return (SharedPreferences) prefs;
        }
    }
}
