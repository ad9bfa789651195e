// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package G8;

import Q7.g_2;

public class v_2 {
    public g_2 j;
}
