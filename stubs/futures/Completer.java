// Stand-in for AndroidX's completer of a callback-to-future adapter (androidx.concurrent, not on
// Maven Central): completes its future with a value or an exception.
package futures;

import concurrent.CompleterFuture;

public final class Completer {
    public final CompleterFuture future;

    public Completer(CompleterFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }
}
