// Stand-in for Play services' cancellation token (not on Maven Central): whether its source was
// cancelled.
package response;

public class ResponseSender {

    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
