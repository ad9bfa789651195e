// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

/** A Thrift struct of the SDK's messages: it reads itself from and writes itself to a protocol. */
public abstract class ThriftMessage {
    public void read(ThriftProtocol protocol) throws ThriftException {
    }

    public void write(ThriftProtocol protocol) throws ThriftException {
    }
}
