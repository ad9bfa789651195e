// Stand-in for Firebase internals (renamed by the shrinker; not on Maven Central): the members app/task/TaskRunner uses.
package executor;

import android.os.StrictMode;

/** The priority and policy a thread runs with. */
public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
