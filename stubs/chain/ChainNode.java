// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package chain;

import message.CommandMessage;
import monitor.MessageNode;

/** A node of the chain that handles one command; proceeding hands the command on to the next node. */
public abstract class ChainNode extends MessageNode {
    public final String name;
    public final CommandMessage message;
    public final Object worker;

    public ChainNode(String name, CommandMessage message, Object worker) {
        this.name = name;
        this.message = message;
        this.worker = worker;
    }

    public void proceed() {
        if (next instanceof ChainNode) {
            ((ChainNode) next).proceed();
        }
    }
}
