// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import upload.StatUploader;

/** The uploader of event statistics. */
public class EventStat implements StatUploader {
    @Override
    public void upload() {
    }
}
