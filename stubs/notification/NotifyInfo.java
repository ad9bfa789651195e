// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the notification
// part of a push message.
package notification;

public class NotifyInfo {

    public String sign;

    public int notifyId;

    public String notifyKey;
}
