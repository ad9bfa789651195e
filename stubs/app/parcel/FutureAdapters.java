// Stand-in for AndroidX's callback-to-future adapter (androidx.concurrent, not on Maven Central): the
// members app/camera/ActionAdapter uses. The resolver is given the completer of a new future.
package app.parcel;

import concurrent.CompleterFuture;
import concurrent.Resolver;
import futures.Completer;

public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static CompleterFuture getFuture(Resolver resolver) {
        CompleterFuture future = new CompleterFuture();
        resolver.attachCompleter(new Completer(future));
        return future;
    }
}
