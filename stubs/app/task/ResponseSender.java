// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.task;

/**
 * Receives the one outcome of a task: a result or an error.
 */
public class ResponseSender {

    public Object result;

    public Exception error;

    public void sendResult(Object result) {
        this.result = result;
    }

    public void sendError(Exception error) {
        this.error = error;
    }
}
