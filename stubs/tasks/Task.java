// Stand-in for Play services' task (not on Maven Central): whether it succeeded, and its result.
package tasks;

public class Task {
    public boolean successful;
    public Object result;

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }
}
