/*
 * Helpers that let a single coroutine context element act as a one-entry context, answering key
 * lookup, key removal and combination with another context.
 */
package app.decode;

import app.lambdas.MergedLambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContextUtils {

    public static CoroutineContext.Element getElementOf(CoroutineContext.Element thisContext, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(thisContext.getKey(), key)) {
            return thisContext;
        }
        return null;
    }

    public static CoroutineContext minusKey(CoroutineContext.Element thisContext, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element as it is.
        return Intrinsics.areEqual(thisContext.getKey(), key) ? EmptyCoroutineContext.INSTANCE : thisContext;
    }

    public static CoroutineContext plusContext(CoroutineContext.Element thisContext, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this element unchanged; otherwise the other context is
        // folded into an accumulator that starts as this element.
        return context == EmptyCoroutineContext.INSTANCE ? thisContext : (CoroutineContext) context.fold(thisContext, new MergedLambda(8));
    }
}
