// Stand-in for CameraX's camera control failure (not on Maven Central): a message.
package errors;

public final class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
