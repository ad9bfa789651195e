// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package tasks;

import app.bridge2.MultiRoleHelper;

/** A connection to the messenger service: its state, the client made from the binder, and the owner. */
public class ServiceConnectionHolder {
    public int state;
    public MultiRoleHelper client;
    public IpcClient owner;
    public String failure;

    /** Fails the connection with the reason. */
    public void fail(String reason) {
        failure = reason;
    }
}
