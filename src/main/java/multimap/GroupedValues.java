package multimap;

import app.parcel.MultiValueMap;

import java.util.Map;

/**
 * A multimap grouping each key's values (see MultiValueMap).
 */
public class GroupedValues extends MultiValueMap {
    public GroupedValues(Map map) {
        super(map);
    }
}
