// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the message fields
// carried in a push message's signature.
package security;

public class SecurityMessageData {

    public String taskId;

    public String title;

    public String content;

    public int clickType;

    public String parameter;

    public int expireTime;

    public SecurityMessageData(int kind) {
    }
}
