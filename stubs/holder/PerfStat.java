// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import java.util.HashMap;

import upload.StatUploader;

/** The uploader of performance statistics, with the pending ones by group key. */
public class PerfStat implements StatUploader {
    public HashMap statMap;

    @Override
    public void upload() {
    }
}
