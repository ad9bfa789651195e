// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

import android.content.Context;

import stats.StatEvent;

public final class StatManager {
    private static StatManager instance;

    public final Context context;

    private StatManager(Context context) {
        this.context = context;
    }

    public static synchronized StatManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatManager(context);
        }
        return instance;
    }

    public void report(StatEvent event) {
    }
}
