// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package cameracore;

import camera.CameraIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraPresence {
    public final AtomicBoolean active = new AtomicBoolean();
    public CameraFactory cameraFactory;
    public Refresher refresher;
    public PresenceListener registry;
    public final List<PresenceListener> listeners = new CopyOnWriteArrayList<>();
    public List<CameraIdentifier> identifiers = new ArrayList<>();

    public void addCamera(String cameraId) {
    }

    public void removeCamera(String cameraId) {
    }

    public void notifyChanges(Set<CameraIdentifier> added, Set<CameraIdentifier> removed) {
    }
}
