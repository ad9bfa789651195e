package app.decode;

import app.checks.Assertions;
import app.context.ContextElement;
import app.context.ContextKey;
import app.context.EmptyExecutionContext;
import app.context.ExecutionContext;
import app.lambdas.MergedLambda;

public abstract class CoroutineContextUtils {

    /**
     * A single element matches only its own key; any other key yields null.
     */
    public static ContextElement getElementOf(ContextElement thisContext, ContextKey key) {
        Assertions.checkNotNullParameter(key, "key");
        if (Assertions.areEqual(thisContext.getKey(), key)) {
            return thisContext;
        }
        return null;
    }

    public static ExecutionContext minusKey(ContextElement thisContext, ContextKey key) {
        Assertions.checkNotNullParameter(key, "key");
        // Removing an element's own key leaves the empty context; otherwise the element is
        // returned unchanged.
        return Assertions.areEqual(thisContext.getKey(), key) ? EmptyExecutionContext.INSTANCE : thisContext;
    }

    public static ExecutionContext plusContext(ContextElement thisContext, ExecutionContext context) {
        Assertions.checkNotNullParameter(context, "context");
        // Adding the empty context is a no-op; any other context is folded onto this element.
        return context == EmptyExecutionContext.INSTANCE ? thisContext : (ExecutionContext) context.fold(thisContext, new MergedLambda(8));
    }
}
