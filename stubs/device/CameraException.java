// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the camera access failure app/task/TaskRunner catches.
package device;

public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
