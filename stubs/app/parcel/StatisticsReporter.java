// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package app.parcel;

public final class StatisticsReporter {
    private StatisticsReporter() {
    }

    public static void report(long messageId, long code) {
    }
}
