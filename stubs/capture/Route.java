// Stand-in for an AndroidX internal (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package capture;

import androidx.lifecycle.C_2;

public class Route {
    public String name;
    public C_2 stateHolder;

    public String getName() {
        return name;
    }

    public C_2 getStateHolder() {
        return stateHolder;
    }
}
