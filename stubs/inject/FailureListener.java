// Stand-in for Play services' task failure listener (not on Maven Central).
package inject;

public interface FailureListener {

    void onFailure(Exception exception);
}
