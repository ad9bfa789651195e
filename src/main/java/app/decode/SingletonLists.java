/*
 * Wraps Collections.singletonList, returning an immutable one-element list holding obj, which may
 * be null, after a Kotlin non-null check on the result.
 */
package app.decode;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.List;

public abstract class SingletonLists {
    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
