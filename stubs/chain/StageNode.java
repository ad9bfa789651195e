// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package chain;

import message.CommandMessage;

/** A later node (initialisation, dispatch to the client); kind chooses which. */
public class StageNode extends ChainNode {
    public final int kind;

    public StageNode(String name, CommandMessage message, Object worker, int kind) {
        super(name, message, worker);
        this.kind = kind;
    }
}
