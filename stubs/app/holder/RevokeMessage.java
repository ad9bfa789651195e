// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper and taskrunner/DeferredTask use.
package app.holder;

import java.util.Map;

public class RevokeMessage extends ThriftMessage {
    public String type;

    public String id;
    public boolean flag;
    public String appId;
    public String packageName;
    public Map extras;

    public RevokeMessage(String id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }
}
