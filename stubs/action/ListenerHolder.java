// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package action;

import java.util.HashSet;

public class ListenerHolder {
    public final HashSet listeners = new HashSet();
}
