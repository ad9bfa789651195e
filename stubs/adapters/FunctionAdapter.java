// Stand-in for CameraX's function adapter (not on Maven Central): a Guava function over an RxJava
// function.
package adapters;

import com.google.common.base.Function;

public final class FunctionAdapter implements Function<Object, Object> {

    public final io.reactivex.functions.Function target;

    public final int kind;

    public FunctionAdapter(io.reactivex.functions.Function target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        try {
            return target.apply(input);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
