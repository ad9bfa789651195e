// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

public class RevokeMessage extends ThriftMessage {
    public String type;
}
