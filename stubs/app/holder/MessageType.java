// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

/** The action type of a message. */
public enum MessageType {
    Registration,
    UnRegistration,
    Subscription,
    UnSubscription,
    SendMessage,
    AckMessage,
    SetConfig,
    ReportFeedback,
    MultiConnectionBroadcast,
    MultiConnectionResult,
    Notification,
    Command;

    /** The Thrift value: here numbered from 1 in the order declared. */
    public int getValue() {
        return ordinal() + 1;
    }
}
