// Stand-in for Play services' task, the pending result of an API call (not on Maven Central).
package task;

public class AsyncResult {
}
