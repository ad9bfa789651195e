/*
 * Parses TLV records held as hex strings, two characters per byte. Each record is a one-byte tag,
 * a length of one or more bytes in which a set high bit means another length byte follows, and the
 * value. Every string parser walks the input with a hex-character cursor. It asks
 * getLengthAndPosition for the value length in bytes and the index where the value starts, then
 * moves past the value. builderTlvList and builderTlvTransfer treat a non-empty record whose tag
 * is 0x80 or above as a branch and recurse into its value, while builderOneLayerTLV and
 * setTlvValueList read one level only; setTlvValueList fills an object by reflection from its
 * TLVChild-annotated fields, and tlvLength decodes the same length scheme from a byte array.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.huawei.hiresearch.sensorprosdk.datatype.TLVChild;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFieldClass;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVTransfer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TLV utils
 */
public class TLVUtils {
    private static final int DATA_WRPPER_BASE_LENGTH_HIGH_MIN = 128;

    private static final int ERROR_CODE = 127;

    private static final int ERROR_CODE_TIME_OUT = 100009;

    /**
     * builder tlv list
     *
     * @param out out string
     * @return tlv
     * @throws TLVException tlv error
     */
    public static List<TLV> builderOneLayerTLV(String out) throws TLVException {
        List<TLV> itlvs = new ArrayList<>();
        int position = 0;
        // The loop ends only when the cursor lands exactly on the string end; each pass consumes
        // two tag characters, the length bytes and 2 * vL value characters.
        while (position != out.length()) {
            String t = out.substring(position, position + 2);
            // Length bytes follow the two hex tag characters; a value running past the end is
            // rejected.
            LPositon vlp = getLengthAndPosition(out, position + t.length());
            int vL = vlp.get_vL();
            position = vlp.get_position();
            // The length counts bytes, so it is doubled to hex characters: vL 3 needs 6 characters
            // after the length bytes.
            if (position + vL * 2 > out.length()) {
                throw new TLVException();
            }
            String value = out.substring(position, position + vL * 2);
            position += value.length();
            itlvs.add(new TLV(t, vL, value));
        }
        return itlvs;
    }

    /**
     * Build a TLV collection (including TLV and multi-branch records).
     *
     * @param out TLV format collection.
     * @return Basic TLV set.
     */
    public static TLVFather builderTlvList(String out) throws TLVException {
        TLVFather tlvfather = new TLVFather();
        int position = 0;
        try {
            while (position != out.length()) {
                String t = out.substring(position, position + 2);

                LPositon vlp = getLengthAndPosition(out, position + t.length());
                int vL = vlp.get_vL();
                position = vlp.get_position();
                // A zero length yields a TLV with an empty value and is never treated as a branch,
                // even when the tag's high bit is set.
                if (vL == 0) {
                    tlvfather.tlvs.add(new TLV(t, vL, ""));
                } else {
                    if (position + vL * 2 > out.length()) {
                        throw new TLVException();
                    }
                    String value = out.substring(position, position + vL * 2);

                    position += value.length();
                    // Tags 0x80 to 0xFF mark a branch whose value is parsed recursively into a
                    // child TLVFather; tag "81" is 129, and 129 >>> 7 == 1.
                    if (Integer.parseInt(t, 16) >>> 7 == 1) {
                        tlvfather.tlvfathers.add(builderTlvList(value));
                    } else {
                        tlvfather.tlvs.add(new TLV(t, vL, value));
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Substring overruns in this loop, such as a truncated tag, surface to the caller as
            // TLVException.
            throw new TLVException();
        }
        return tlvfather;
    }

    /**
     * Flattens a TLV string, including nested branches, into transfer records.
     *
     * @param tlvTransfer Return structure.
     * @param out         Data string received.
     * @param baseLength  Base length.
     * @return tlv transfer
     */
    public static TLVTransfer builderTlvTransfer(TLVTransfer tlvTransfer, String out, int baseLength) throws TLVException {
        // Invalid arguments return null rather than throwing.
        if (tlvTransfer == null || out == null || baseLength < 0) {
            return null;
        }
        int position = 0;
        String t;
        String tFinal;
        try {
            while (position != out.length()) {
                // Get Tag.
                t = out.substring(position, position + 2);
                // Get L.
                int transferBaseLength = (baseLength + position) / 2;
                // transferBaseLength, computed just above, is the byte offset of this tag in the
                // top-level string: baseLength is the hex offset where out begins, so baseLength 6
                // and position 4 give byte 5.
                LPositon vlp = getLengthAndPosition(out, position + t.length());
                int vL = vlp.get_vL();
                position = vlp.get_position();
                if (vL == 0) {
                    // The tag is recorded as a decimal string, so tag "1A" becomes "26";
                    // Integer.toString of a non-negative int starts with '0' only when the tag is
                    // 00.
                    tFinal = Integer.toString(Integer.parseInt(t, 16));
                    if (tFinal.charAt(0) == '0') {
                        // 截取高位0
                        tFinal = tFinal.substring(1, tFinal.length());
                    }
                    TLVTransfer backTransferA = new TLVTransfer(transferBaseLength, tFinal, tFinal);
                    tlvTransfer.tlvtransfers.add(backTransferA);
                } else {
                    if (position + vL * 2 > out.length()) {
                        throw new TLVException();
                    }
                    // Get V.
                    String value = out.substring(position, position + vL * 2);
                    // vLength is the hex offset of the value within the top-level string; it
                    // becomes the base for the nested records, so their offsets stay absolute.
                    int vLength = (baseLength + position);
                    position += value.length();
                    // For a branch only the low seven bits name the record, so tag "85" (133)
                    // gives "5". Its children are appended to the same flat list directly after
                    // it, in input order.
                    if (Integer.parseInt(t, 16) >>> 7 == 1) {
                        // 构造branch TLV
                        String branchTypeCode = Integer.toString(Integer.parseInt(t, 16) & 127);
                        if (branchTypeCode.charAt(0) == '0') {
                            branchTypeCode = branchTypeCode.substring(1, branchTypeCode.length());
                        }
                        TLVTransfer backTransferB = new TLVTransfer(transferBaseLength, branchTypeCode, branchTypeCode);
                        tlvTransfer.tlvtransfers.add(backTransferB);
                        builderTlvTransfer(tlvTransfer, value, vLength);
                    } else {
                        // 构造TLV
                        String branchTypeCode = Integer.toString(Integer.parseInt(t, 16));
                        if (branchTypeCode.charAt(0) == '0') {
                            branchTypeCode = branchTypeCode.substring(1, branchTypeCode.length());
                        }
                        TLVTransfer backTransfer = new TLVTransfer(transferBaseLength, branchTypeCode, branchTypeCode);
                        tlvTransfer.tlvtransfers.add(backTransfer);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new TLVException();
        }
        return tlvTransfer;
    }

    /**
     * Maps each TLVChild typeValue to the field's name, its data type and whether convertMethod is
     * non-empty. Only fields declared on t's own class are seen, only the first TLVChild on a
     * field counts, and a later field with the same typeValue replaces the earlier entry.
     */
    private static <T> Map<String, TLVFieldClass> getFieldMap(T t) {
        Field[] fields = t.getClass().getDeclaredFields();
        Map<String, TLVFieldClass> fieldMap = new HashMap<>();
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation.annotationType().equals(TLVChild.class)) {
                    TLVChild tlvChild = (TLVChild) annotation;
                    if ("".equals(tlvChild.convertMethod())) {
                        fieldMap.put(tlvChild.typeValue(), new TLVFieldClass(field.getName(), tlvChild.dataType().getValue(), false));
                    } else {
                        fieldMap.put(tlvChild.typeValue(), new TLVFieldClass(field.getName(), tlvChild.dataType().getValue(), true));
                    }
                    break;
                }
            }
        }
        return fieldMap;
    }

    /**
     * Reads the length starting at position and returns it with the index of the first value
     * character. Continuation bytes keep their low seven bits: "81 05" gives 5 + 128 * 1 = 133,
     * and "82 81 05" gives 5 + 128 * 128 * 2 + 128 * 1 = 32901. A fifth continuation byte throws
     * TLVException.
     */
    private static LPositon getLengthAndPosition(String out, int position) throws TLVException {
        try {
            String typeCode = out.substring(position, position + 2);
            int bitCode = Integer.parseInt(typeCode, 16);
            int baseLength = 0;
            int basePosition = 0;
            int basePosition0 = 0;
            int dataLength = 0;
            int vLength = 0;

            // A set high bit means another length byte follows.
            while ((bitCode >>> 7 & 1) == 1) {
                if (dataLength >= 4) {
                    throw new TLVException();
                }
                vLength = bitCode & 127;
                switch (dataLength) {
                    case 0:
                        basePosition0 = vLength;
                        break;
                    case 1:
                        basePosition = vLength;
                        break;
                    default:
                        break;
                }
                position += 2;
                typeCode = out.substring(position, position + 2);
                bitCode = Integer.parseInt(typeCode, 16);
                dataLength++;
            }
            if (2 == dataLength) {
                baseLength = bitCode + (128 * 128 * basePosition0) + (128 * basePosition);
            } else if (1 == dataLength) {
                baseLength = bitCode + (128 * basePosition0);
            } else {
                baseLength = bitCode;
            }
            // Adding 2 skips the final length byte; the cursor then sits on the value.
            return new LPositon(baseLength, position + 2);
        } catch (IndexOutOfBoundsException e) {
            throw new TLVException();
        }
    }

    /**
     * Set custom field values.
     *
     * @param t          Data return type.
     * @param methodName Method name.
     * @param value      Value.
     * @param <T>        Type.
     */
    private static <T> void setFieldValueCustom(T t, String methodName, String value) {
        try {
            // getDeclaredMethod finds only a method on t's own class taking one String, and the
            // raw hex value is passed unchanged. Any exception, including a missing method, is
            // caught and ignored, so parsing of later records continues.
            Method method1 = t.getClass().getDeclaredMethod(methodName, String.class);
            method1.setAccessible(true);
            method1.invoke(t, value);
        } catch (Exception e) {
        }
    }

    /**
     * Set Int Field Value.
     *
     * @param t          Data return type.
     * @param methodName Method name.
     * @param value      Value.
     * @param <T>        Type.
     */
    private static <T> void setFieldValueInt(T t, String methodName, String value) {
        try {
            Method method1 = t.getClass().getDeclaredMethod(methodName, int.class);
            method1.setAccessible(true);
            // The value is read as hex, so "012C" sets 300. Values above 7FFFFFFF throw
            // NumberFormatException, which is caught here, so the setter is not called.
            method1.invoke(t, Integer.parseInt(value, 16));
        } catch (Exception e) {
        }
    }

    /**
     * Set Tlv Value List.
     *
     * @param out Data string.
     * @param t   Data return type.
     * @param <T> Type.
     */
    public static <T> void setTlvValueList(String out, T t) throws TLVException {
        // The field map is built once per call, and the field name stored for each tag is later
        // used as the name of the method to invoke.
        Map<String, TLVFieldClass> fieldMap = getFieldMap(t);
        int position = 0;
        while (position != out.length()) {
            String typeCode = out.substring(position, position + 2);
            LPositon vlp = getLengthAndPosition(out, position + typeCode.length());
            int vL = vlp.get_vL();
            position = vlp.get_position();
            if (position + vL * 2 > out.length()) {
                throw new TLVException();
            }
            String value = out.substring(position, position + vL * 2);
            position += value.length();
            // Lookup uses the raw two-character tag, so a typeValue must match the input's hex
            // letter case; tags with no mapped field are read past and skipped.
            TLVFieldClass tlvFieldClass = fieldMap.get(typeCode);
            if (tlvFieldClass != null) {
                if (tlvFieldClass.isCustomMethod()) {
                    setFieldValueCustom(t, tlvFieldClass.getMethodName(), value);
                } else {
                    // Without a custom method only INT fields are set; other data types are
                    // skipped.
                    if (tlvFieldClass.getType() == TLVChild.DataType.INT.getValue()) {
                        setFieldValueInt(t, tlvFieldClass.getMethodName(), value);
                    }
                }
            }
        }
    }

    /**
     * calculate the TLV length
     *
     * @param position The Length start position
     * @param data     Byte array
     * @return the decoded length and the number of length bytes read
     */
    public static int[] tlvLength(int position, byte[] data) {
        // Reads at most three length bytes, and the loop leaves i at the byte whose high bit is
        // clear. For data {0x81, 0x05} at position 0, i ends at 1, giving 1 * 128 + 5 = 133 and
        // index 2.
        int[] length = new int[3];
        byte every = -1;
        int maxLen = 3;

        int i = 0;
        int index = 0;
        for (i = 0; i < maxLen; i++) {
            every = data[position + index];
            // if the highest = 0 flag the end
            if (((every >>> 7) & 1) != 1) {
                length[i] = every & 127;
                index++;
                break;
            }
            length[i] = every & 127;
            index++;
        }
        int totalLength;
        if (2 == i) {
            totalLength = length[0] * 128 * 128 + length[1] * 128 + length[2];
        } else if (1 == i) {
            totalLength = length[0] * 128 + length[1];
        } else {
            totalLength = length[0];
        }
        // The result is {length, bytes consumed}; adding the second element to position reaches
        // the value. Reading past the end of data throws ArrayIndexOutOfBoundsException.
        return new int[]{totalLength, index};
    }

    /**
     * LPositon.
     */
    public static class LPositon {
        /**
         * _position is a hex-character index pointing at the first value character, and _vL is the
         * value length in bytes, so the value spans 2 * _vL characters.
         */
        private int _position;
        private int _vL;

        /**
         * Takes the length first and the position second, the order getLengthAndPosition uses.
         */
        public LPositon(int _vL, int _position) {
            this._vL = _vL;
            this._position = _position;
        }

        /**
         * get_position.
         *
         * @return int - position of tlv value.
         */
        public int get_position() {
            return _position;
        }

        /**
         * get_vL.
         *
         * @return int - length of tlv value.
         */
        public int get_vL() {
            return _vL;
        }

        /**
         * set_position
         *
         * @param position position.
         */
        public void set_position(int position) {
            _position = position;
        }

        /**
         * set_vL.
         */
        public void set_vL(int vl) {
            this._vL = vl;
        }
    }
}
