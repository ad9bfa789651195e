/*
 * Names each PPG channel by its bit index in the channel bitmap, 0 through 23, with UNKNOWN (-1)
 * for any index that has no constant. getChannelType looks a number up, and getStr returns the
 * label, which matches the constant's name.
 */
package com.huawei.hiresearch.sensorprosdk.parse.parser.ppg;

public enum PpgChannelType {
    UNKNOWN(-1, "UNKNOWN"),
    AMB1(0, "AMB1"),
    GREEN1(1, "GREEN1"),
    GREEN2(2, "GREEN2"),

    AMB2(3, "AMB2"),
    AMB3(4, "AMB3"),
    IR(5, "IR"),
    RED(6, "RED"),
    AMB4(7, "AMB4"),

    GREEN3(8, "GREEN3"),
    GREEN4(9, "GREEN4"),
    GREEN5(10, "GREEN5"),
    GREEN6(11, "GREEN6"),
    GREEN7(12, "GREEN7"),
    GREEN8(13, "GREEN8"),

    IR1(14, "IR1"),
    IR2(15, "IR2"),
    IR3(16, "IR3"),
    IR4(17, "IR4"),
    IR5(18, "IR5"),

    RED1(19, "RED1"),
    RED2(20, "RED2"),
    RED3(21, "RED3"),
    RED4(22, "RED4"),
    RED5(23, "RED5");

    private final int value;
    private final String label;

    PpgChannelType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getStr() {
        return this.label;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans values() in order; since the values are all distinct the first match is the only one,
     * and numbers outside 0-23 fall through to UNKNOWN.
     */
    public static PpgChannelType getChannelType(int value) {
        for (PpgChannelType type : PpgChannelType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return PpgChannelType.UNKNOWN;
    }

    /**
     * Package-visible int copies of the enum values, written in hex; for example, GREEN3_VALUE is
     * 0x08, just as GREEN3 is 8.
     */
    static final int AMB1_VALUE = 0x00;
    static final int GREEN1_VALUE = 0x01;
    static final int GREEN2_VALUE = 0x02;

    static final int AMB2_VALUE = 0x03;
    static final int AMB3_VALUE = 0x04;
    static final int IR_VALUE = 0x05;
    static final int RED_VALUE = 0x06;
    static final int AMB4_VALUE = 0x07;

    static final int GREEN3_VALUE = 0x08;
    static final int GREEN4_VALUE = 0x09;
    static final int GREEN5_VALUE = 0x0A;
    static final int GREEN6_VALUE = 0x0B;
    static final int GREEN7_VALUE = 0x0C;
    static final int GREEN8_VALUE = 0x0D;

    static final int IR1_VALUE = 0x0E;
    static final int IR2_VALUE = 0x0F;
    static final int IR3_VALUE = 0x10;
    static final int IR4_VALUE = 0x11;
    static final int IR5_VALUE = 0x12;

    static final int RED1_VALUE = 0x13;
    static final int RED2_VALUE = 0x14;
    static final int RED3_VALUE = 0x15;
    static final int RED4_VALUE = 0x16;
    static final int RED5_VALUE = 0x17;
}
