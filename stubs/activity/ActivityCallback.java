// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package activity;

import focus.ActivityContext;

public class ActivityCallback {
    public final ActivityRef activityRef;
    public final ActivityContext context;

    public ActivityCallback(ActivityRef activityRef, ActivityContext context) {
        this.activityRef = activityRef;
        this.context = context;
    }
}
