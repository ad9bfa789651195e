// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package usecase;

public enum CaptureSessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
