// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package chain;

import message.CommandMessage;

/** The first node: the command as it arrived over IPC, and how long it took to arrive. */
public class IpcNode extends ChainNode {
    public long startTime;

    public IpcNode(String name, CommandMessage message, Object worker) {
        super(name, message, worker);
    }
}
