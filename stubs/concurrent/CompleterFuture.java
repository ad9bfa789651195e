// Stand-in for CameraX's future of a completer (not on Maven Central): a future whose delegate is
// completed from outside.
package concurrent;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class CompleterFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {

    public final SettableFuture<Object> delegate;

    public CompleterFuture() {
        this(SettableFuture.create());
    }

    private CompleterFuture(SettableFuture<Object> delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
