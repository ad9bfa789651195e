// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package collections;

import java.util.HashMap;

public class KeyedMap extends HashMap<Object, Object> {
}
