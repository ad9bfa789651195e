// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import android.content.Context;

/** Schedules the SDK's report jobs. */
public class ReportScheduler {
    private static ReportScheduler instance;

    public static synchronized ReportScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public void schedule(String jobId) {
    }

    public void scheduleDelayed(Runnable job, long delayMs) {
    }
}
