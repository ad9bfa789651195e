package app.parcel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values; totalSize counts the
 * values of all keys.
 */
public class MultiValueMap implements Serializable {
    public final Map map;
    public int totalSize;

    public MultiValueMap(Map map) {
        this.map = map;
    }

    /**
     * The keys; removing a key drops all its values.
     */
    public BaseSet keySetView() {
        return new BaseSet(0) {
            @Override
            public Iterator iterator() {
                Iterator<Map.Entry> entries = map.entrySet().iterator();
                return new Iterator() {
                    Map.Entry current;

                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public Object next() {
                        current = entries.next();
                        return current.getKey();
                    }

                    @Override
                    public void remove() {
                        Collection values = (Collection) current.getValue();
                        totalSize -= values.size();
                        values.clear();
                        entries.remove();
                    }
                };
            }

            @Override
            public int size() {
                return map.size();
            }
        };
    }
}
