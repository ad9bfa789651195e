// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package chain;

import message.CommandMessage;

/** The node that checks the command. */
public class CheckNode extends ChainNode {
    public static final Object sentinel = new Object();

    public CheckNode(String name, CommandMessage message, Object worker) {
        super(name, message, worker);
    }
}
