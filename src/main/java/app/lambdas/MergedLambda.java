package app.lambdas;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas of the coroutine helpers, chosen by kind. Kind 8 adds a context element to
 * the context folded so far.
 */
public final class MergedLambda implements Function2 {
    public final int kind;

    public MergedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        if (kind == 8) {
            return ((CoroutineContext) acc).plus((CoroutineContext) element);
        }
        throw new UnsupportedOperationException("lambda kind " + kind);
    }
}
