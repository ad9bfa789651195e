/*
 * Parses a hex string of TLV records into a TlvFather tree. builderTlvList reads a one-byte tag,
 * takes the length and the value's start index from getLengthAndPosition, and then reads that many
 * bytes of value. If the tag has its top bit set, the value is parsed again recursively as a child
 * level; otherwise it becomes a leaf Tlv. An index overrun, an oversized length or nesting past 50
 * levels ends in TlvException.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils.ExceptionUtils;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils.IntegerUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 解析前的预处理过程
 *
 */
public class TlvUtils {
    private static final String TAG = "TlvUtils";

    /**
     * Each byte takes two hex characters, so every position in this class counts characters, not
     * bytes.
     */
    private static final int UNIT_HEX_LENGTH = 2;
    private static final int LOOP_ONCE_TIMES = 1;
    private static final int LOOP_DOUBLE_TIMES = 2;
    private static final int REMOVE_BYTE_HIGH_VALUE = 0x7F;
    private static final int SHIFT_OPERATOR_SEVEN = 7;

    /**
     * ValuePosition
     *
     */
    public static class ValuePosition {

        private int mValue;

        private int mPosition;

        private ValuePosition(int value, int position) {
            this.mValue = value;
            this.mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }

        public int getValue() {
            return mValue;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        public void setValue(int value) {
            this.mValue = value;
        }
    }

    /**
     * While a length byte has bit 7 set, its low 7 bits are saved and the next byte is read; the
     * first byte with bit 7 clear ends the length. For example, in "8105" the byte 0x81 saves 1
     * and 0x05 ends the length, giving 5 | 1 << 7 = 133, with the returned position just past
     * "05".
     */
    private ValuePosition getLengthAndPosition(String hexString, int position) throws TlvException {
        int resultPositon = position;
        try {
            int nextLength = hexString.length();
            // When fewer than two characters remain, null goes to parseIntCheck instead of a
            // substring past the end.
            String nextHex = (nextLength >= (resultPositon + UNIT_HEX_LENGTH))
                ? hexString.substring(resultPositon, resultPositon + UNIT_HEX_LENGTH) : null;
            int resultLength = IntegerUtils.parseIntCheck(nextHex, 16);
            int lengthCount = 0;

            // 多字节长度：最高位为1表示后面还有长度字节
            int lengthDataD = 0;
            int lengthDataL = 0;
            while (true) {
                if (((resultLength >>> SHIFT_OPERATOR_SEVEN) & LOOP_ONCE_TIMES) != LOOP_ONCE_TIMES) {
                    break;
                }

                // A fifth continuation byte throws, which bounds this loop.
                if (lengthCount >= 4) {
                    throw new TlvException();
                }

                int tempData = resultLength & REMOVE_BYTE_HIGH_VALUE;
                switch (lengthCount) {
                    case 0:
                        lengthDataD = tempData;
                        break;
                    case 1:
                        lengthDataL = tempData;
                        break;
                    default:
                        LogUtils.warn(TAG, "getLengthAndPosition default");
                        break;
                }

                resultPositon += UNIT_HEX_LENGTH;
                // Running off the end here is caught below and turned into TlvException.
                String nextTemp = hexString.substring(resultPositon, resultPositon + UNIT_HEX_LENGTH);
                resultLength = IntegerUtils.parseIntCheck(nextTemp, 16);
                lengthCount += 1;
            }

            // With two continuation bytes, for example 81 82 03, the result is 1 << 14 | 2 << 7 |
            // 3 = 16643.
            if (lengthCount == LOOP_DOUBLE_TIMES) {
                resultLength |= (lengthDataD << (SHIFT_OPERATOR_SEVEN << 1)) | (lengthDataL << SHIFT_OPERATOR_SEVEN);
            } else if (lengthCount == LOOP_ONCE_TIMES) {
                resultLength |= lengthDataD << SHIFT_OPERATOR_SEVEN;
            }

            // The returned position is past the final length byte, where the value begins.
            return new ValuePosition(resultLength, resultPositon + 2);
        } catch (IndexOutOfBoundsException e) {
            throw new TlvException();
        }
    }

    /**
     * 构建TLV對象的list，入口
     *
     * @param hexString
     *            有tlv格式的string
     * @return tlv格式的turnfather，包含其對象的list
     * @throws TlvException
     *             异常
     */
    public TlvFather builderTlvList(String hexString) throws TlvException {
        return builderTlvList(hexString, 0);
    }

    /**
     * 构建TLV對象的list
     *
     * @param hexString
     *            有tlv格式的string
     * @return tlv格式的turnfather，包含其對象的list
     * @throws TlvException
     *             异常
     */
    private TlvFather builderTlvList(String hexString, int count) throws TlvException {
        // A null input yields an empty tree rather than an error.
        TlvFather tlvCellRequestFather = new TlvFather();
        if (hexString == null) {
            LogUtils.warn(TAG, "hexString is null");
            return tlvCellRequestFather;
        }

        // count is the nesting depth and each recursive call adds one, so input nested more than
        // 50 levels deep throws instead of recursing further.
        if (count > 50) {
            throw new TlvException();
        }

        int i = 0;
        try {
            // Records are read back to back until i lands exactly on the end; an odd-length string
            // makes the tag substring overrun.
            while (i != hexString.length()) {
                // 获取tag
                String tagStr = hexString.substring(i, i + UNIT_HEX_LENGTH);
                // 获取length
                ValuePosition valuePosition = this.getLengthAndPosition(hexString, i + tagStr.length());
                int value = valuePosition.getValue();
                i = valuePosition.getPosition();
                // 如果length为0，是没有内容信息
                if (value == 0) {
                    tlvCellRequestFather.getTlvList().add(new Tlv(tagStr, value, ""));
                    continue;
                }
                // This is the value's end index; for example, length 3 at i = 6 ends at 12.
                int hexStringSubLength = value * 2 + i;
                if (hexStringSubLength > hexString.length()) {
                    throw new TlvException();
                }
                // 获取tagvalue
                String valueString = hexString.substring(i, hexStringSubLength);
                i += valueString.length();
                int tempInt = IntegerUtils.parseIntCheck(tagStr, 16);

                // tag最高位为1表示嵌套的TLV结构，递归解析
                if ((tempInt >>> SHIFT_OPERATOR_SEVEN) == LOOP_ONCE_TIMES) {
                    // The child level is stored without its tag, so only its order among the other
                    // children identifies it.
                    TlvFather cellRequestTempFather = builderTlvList(valueString, count + LOOP_ONCE_TIMES);
                    tlvCellRequestFather.getTlvFatherList().add(cellRequestTempFather);
                } else {
                    Tlv tlvTemp = new Tlv(tagStr, value, valueString);
                    tlvCellRequestFather.getTlvList().add(tlvTemp);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            LogUtils.error(TAG, "builderTlvList Exception error," + ExceptionUtils.toString(e));
            throw new TlvException();
        }
        return tlvCellRequestFather;
    }
}
