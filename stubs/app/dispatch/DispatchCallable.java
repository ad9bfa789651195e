// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.dispatch;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final Object owner;
    public final int kind;

    public DispatchCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
