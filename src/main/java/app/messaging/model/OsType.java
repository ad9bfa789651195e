package app.messaging.model;

import protobuf.encoder.NumberedEnum;

/**
 * Sending platforms, each with a fixed wire number. UNKNOWN_OS is 0 and matches an unset field.
 */
public enum OsType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    private final int number_;

    private OsType(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
