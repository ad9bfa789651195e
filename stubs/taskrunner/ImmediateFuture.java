// Stand-in for CameraX's immediate future (not on Maven Central): a future done from the start with its value.
package taskrunner;

import com.google.common.util.concurrent.AbstractFuture;

public final class ImmediateFuture extends AbstractFuture<Object> {
    public static final ImmediateFuture NULL = new ImmediateFuture(null, 0);

    public final int kind;

    public ImmediateFuture(Object value, int kind) {
        this.kind = kind;
        set(value);
    }
}
