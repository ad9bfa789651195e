package message;

/**
 * Stand-in for the push SDK's message base, which no registry serves: each message says its type.
 */
public abstract class BaseMessage {
    public abstract int getMessageType();
}
