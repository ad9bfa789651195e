// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package usecase;

import capture.CaptureRequestHolder;

public interface CaptureSessionSink {
    void onError(CaptureRequestHolder request, CaptureSessionError error);
}
