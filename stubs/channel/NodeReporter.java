// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members push/PushWorker uses.
// Reports a message's monitoring nodes.
package channel;

public interface NodeReporter {
}
