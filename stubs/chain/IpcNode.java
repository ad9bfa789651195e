// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package chain;

import message.CommandMessage;
import push.PushWorker;

/** The first node: the command as it arrived over IPC, and how long it took to arrive. */
public class IpcNode extends ChainNode {
    public long startTime;

    public IpcNode(String name, CommandMessage message, PushWorker worker) {
        super(name, message, worker);
    }
}
