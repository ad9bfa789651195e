package app.messaging.model;

import protobuf.encoder.NumberedEnum;

/**
 * Message categories with fixed wire numbers for protobuf encoding. UNKNOWN is 0, so an unset
 * field decodes to it.
 */
public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    private final int number_;

    private MessageType(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
