// Stand-in for Play services' task success listener (not on Maven Central).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
