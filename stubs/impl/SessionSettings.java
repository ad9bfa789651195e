// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import java.util.ArrayList;
import java.util.List;

public class SessionSettings {
    public final List<Object> surfaces = new ArrayList<>();
    public Object errorListener;

    public List<Object> getSurfaces() {
        return surfaces;
    }
}
