// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package command;

import androidx.datastore.preferences.protobuf.k;

/** A command answering a request: its result code and content. */
public abstract class PushCommandBase extends k {
    public int resultCode;
    public String content;
}
