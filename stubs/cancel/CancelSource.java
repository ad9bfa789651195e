// Stand-in for Play services' cancellation token source (not on Maven Central): cancels the
// token it hands out.
package cancel;

import response.ResponseSender;

public final class CancelSource {

    public final int kind;

    public final Object token = new ResponseSender();

    public CancelSource(int kind) {
        this.kind = kind;
    }

    public void cancel() {
        ((ResponseSender) token).cancel();
    }
}
