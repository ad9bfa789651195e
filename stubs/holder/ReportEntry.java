// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

/** One entry queued for a periodic report. */
public class ReportEntry {
}
