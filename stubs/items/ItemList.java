// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package items;

import java.util.ArrayList;
import java.util.Collection;

public class ItemList {
    public final Collection items = new ArrayList();
}
