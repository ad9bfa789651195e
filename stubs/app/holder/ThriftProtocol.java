// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

/** The binary protocol over a transport; a positive read length limits what is read when checked. */
public class ThriftProtocol {
    public final Object transport;
    public int readLength;
    public boolean checkReadLength;

    public ThriftProtocol(Object transport) {
        this.transport = transport;
    }
}
