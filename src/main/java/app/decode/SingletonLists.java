package app.decode;

import checks.Assertions;
import java.util.Collections;
import java.util.List;

public abstract class SingletonLists {
    /**
     * Returns an immutable one-element list; null is allowed as that element.
     */
    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        // The assertion guards against a null list being returned.
        Assertions.checkExpressionNotNull(singletonList, "singletonList(...)");
        return singletonList;
    }
}
