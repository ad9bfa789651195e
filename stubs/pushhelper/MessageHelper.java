// Stand-in for a bundled push SDK's internals (renamed; no registry serves it): the members app/camera/TaskRunnable uses.
package pushhelper;

import pushregistry.MessageRegistry;

public final class MessageHelper {
    public static MessageRegistry registry = new MessageRegistry();

    private MessageHelper() {
    }
}
