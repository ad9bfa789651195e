// Stand-in for Play services' task completion source (not on Maven Central): takes the one
// outcome of a task.
package core;

public final class CompletionSource {

    public boolean complete;

    public Object result;

    public Exception error;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception error) {
        this.error = error;
        this.complete = true;
    }
}
