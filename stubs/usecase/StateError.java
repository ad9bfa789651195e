// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package usecase;

public class StateError {
    public final Throwable cause;
    public final int code;

    public StateError(Throwable cause, int code) {
        this.cause = cause;
        this.code = code;
    }
}
