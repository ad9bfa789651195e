// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members push/PushWorker uses.
// The first node of a message's monitoring chain.
package monitor;

public class MessageNode extends AbstractNode {
}
