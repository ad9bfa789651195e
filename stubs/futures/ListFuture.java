// Stand-in for CameraX's list future (not on Maven Central): the list of the results of several
// futures, failing on the first failure when all must succeed, else with null for each failed one.
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<List<Object>> {

    public ListFuture(List<ListenableFuture<Object>> futures, boolean allMustSucceed, Executor executor) {
        super(allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures));
    }
}
