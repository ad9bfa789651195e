// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members push/PushWorker uses.
package log;

public final class LogTags {

    /** The prefix of the SDK's log tags. */
    public static String prefix = "";

    private LogTags() {
    }
}
