// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

import java.util.Map;

public class PushRequest extends ThriftMessage {
    public MessageType action;
    public String packageName;
    public MetaInfo metaInfo;

    public static class MetaInfo {
        public Map<String, String> extra;
    }
}
