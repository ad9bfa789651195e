package app.parcel;

import java.util.Collection;
import java.util.Set;

/**
 * Set helpers of the multimap views.
 */
public final class SetUtils {
    /**
     * Removes each element of collection from set; true when set changed.
     */
    public static boolean removeAll(Set set, Collection collection) {
        boolean changed = false;
        for (Object element : collection) {
            changed |= set.remove(element);
        }
        return changed;
    }
}
