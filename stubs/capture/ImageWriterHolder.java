// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package capture;

import android.media.ImageWriter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageWriterHolder {
    public final AtomicBoolean active = new AtomicBoolean();
    public ImageWriter writer;
}
