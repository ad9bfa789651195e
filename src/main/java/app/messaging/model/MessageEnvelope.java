/*
 * Immutable record of one message event, holding its time, identifiers, routing, type codes, token
 * and payload, all set once in the constructor.
 */
package app.messaging.model;

public final class MessageEnvelope {
    public final long timestamp;
    public final String messageId;
    public final String collapseKey;
    /**
     * messageType, osType and eventType are numbered enums, so each converts to a fixed protobuf
     * number.
     */
    public final MessageType messageType;
    public final OsType osType;
    public final String sender;
    public final String recipient;
    public final int priority;
    public final String category;
    public final MessageEventType eventType;
    public final String token;
    public final String payload;

    /**
     * Each argument is stored unchanged, with no validation, so null strings and any priority
     * value pass through.
     */
    public MessageEnvelope(long timestamp,
                           String messageId,
                           String collapseKey,
                           MessageType messageType,
                           OsType osType,
                           String sender,
                           String recipient,
                           int priority,
                           String category,
                           MessageEventType eventType,
                           String token,
                           String payload) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.osType = osType;
        this.sender = sender;
        this.recipient = recipient;
        this.priority = priority;
        this.category = category;
        this.eventType = eventType;
        this.token = token;
        this.payload = payload;
    }
}
