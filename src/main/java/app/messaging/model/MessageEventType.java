/*
 * Kinds of message event, each tied to a fixed wire number. UNKNOWN_EVENT holds 0, the protobuf
 * default.
 */
package app.messaging.model;

import protobuf.encoder.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    private final int number_;

    private MessageEventType(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
