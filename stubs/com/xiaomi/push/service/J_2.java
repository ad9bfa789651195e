// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses; d is read by runnables/RunnableTask kind 19.
package com.xiaomi.push.service;

import android.util.Size;

import impl.CameraInfoSource;
import impl.UseCaseSettings;

import java.util.ArrayList;
import java.util.List;

public class J_2 {
    public final CameraInfoSource cameraInfo;
    /** The processor node of app/holder/PluginHandler's surface-output role. */
    public Object b;
    public final Size maxSize;
    public Object owner;
    public Object d;

    public J_2(CameraInfoSource cameraInfo, Size maxSize) {
        this.cameraInfo = cameraInfo;
        this.maxSize = maxSize;
    }

    public void l0(Object owner) {
        this.owner = owner;
    }

    /** The output sizes a use case configuration supports on this camera, within the sensor size. */
    public List<Size> Y(UseCaseSettings config) {
        List<Size> sizes = new ArrayList<>();
        if (maxSize != null) {
            sizes.add(maxSize);
        }
        return sizes;
    }

    /** Takes one entry for the key; app/camera/TaskRunnable posts this call. */
    public void S(interop.Key key, java.util.Map.Entry entry) {
    }
}
