// Stand-in for Play services' task completion listener (not on Maven Central).
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
