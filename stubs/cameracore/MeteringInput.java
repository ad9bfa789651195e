// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package cameracore;

import java.util.List;

public class MeteringInput {
    public List afPoints;
    public List aePoints;
    public List awbPoints;
    public long autoCancelDuration;
}
