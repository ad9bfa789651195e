// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameracore;

import cameraimpl.CameraRepository;

import java.util.concurrent.Executor;

public class CameraX {
    public SettingsLoader tracker;
    public CameraRepository cameraRepository;
    public Executor cameraExecutor;
}
