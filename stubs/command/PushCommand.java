// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members push/PushWorker uses.
// A command from the push service: the intent it came in and the id of its message.
package command;

public class PushCommand {

    public Object intent;

    public String messageId;

    public String getMessageId() {
        return messageId;
    }
}
