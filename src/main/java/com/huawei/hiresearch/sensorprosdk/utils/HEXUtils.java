/*
 * Converts between bytes, integers, UTF-8 text and hex strings of two digits per byte. Integer
 * encoders split values into bytes and format each one with intToHex, which returns lowercase
 * digits, while byteToHex, byteToStr and stringToHex return uppercase. getTotalLengthHex packs a
 * length into one to three 7-bit groups. Decoders read digit pairs back into bytes. Every method
 * is static and no state is shared.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class HEXUtils {
    /**
     * Mask that keeps the low 8 bits, one byte, after a shift.
     */
    private static final int INT_TO_HEX = 0XFF;
    /**
     * Shift counts used by int2Uint64Hex; each one moves a byte of the 64-bit value into the low 8
     * bits, with FIRST_RIGHT picking the most significant byte.
     */
    private static final int SEVENTH_RIGHT = 8;
    private static final int SIXTH_RIGHT = 16;
    private static final int FIFTH_RIGHT = 24;
    private static final int FOURTH_RIGHT = 32;
    private static final int THIRD_RIGHT = 40;
    private static final int SECOND_RIGHT = 48;
    private static final int FIRST_RIGHT = 56;
    /**
     * byte array to hex
     */
    public static String byteToHex(byte buffer[]) {
        if (buffer == null) {
            return null;
        }
        String h = "";
        StringBuilder sbHex = new StringBuilder(h);
        String temp;
        for (int i = 0; i < buffer.length; i++) {
            // Masking turns the signed byte into 0..255, so -1 gives "ff" rather than "ffffffff".
            temp = Integer.toHexString(buffer[i] & 0xFF);
            // Pads a single digit so every byte takes two characters, for example 0x0A becomes
            // "0a". An empty array yields "".
            if (temp.length() == 1) {
                temp = "0" + temp;
                sbHex.append(temp);
            } else {
                sbHex.append(temp);
            }
        }
        return sbHex.toString().toUpperCase(Locale.US).trim();
    }

    /**
     * byte to hex
     */
    public static String byteToStr(byte buffer) {
        String h = "";
        StringBuilder sbHex = new StringBuilder(h);
        String temp;
        temp = Integer.toHexString(buffer & 0xFF);
        if (temp.length() == 1) {
            temp = "0" + temp;
            sbHex.append(temp);
        } else {
            sbHex.append(temp);
        }
        return sbHex.toString().toUpperCase(Locale.US).trim();
    }

    /**
     * Total length of getting packets hex
     */
    public static String getTotalLengthHex(int datalength) {
        // Discern the length of type, if more than 1 byte
        if (datalength > 127) {
            // get low 7  bit
            int lowByte = datalength & 0x7F;
            // get high bit
            int highByte = datalength >> 7;
            // Three groups are used once the length needs more than 14 bits, for example 20000
            // gives high group 156, then 0x81, 0x9C and 0x20, so "819c20".
            if (highByte > 127) {
                //The total length is more than 2 byte
                //get new higher bit & set high bit is 1
                int higherByte = (datalength >> 14) + 0x80;
                //get new high bit & add high bit is 1
                int newHighByte = (highByte & 0x7F) + 0x80;
                return intToHex(higherByte) + intToHex(newHighByte) + intToHex(lowByte);
            }
            // Two groups with the continuation bit 0x80 on the leading one, for example 300 gives
            // low 0x2C and high 2, so "822c".
            int newLength = highByte + 0x80;
            return intToHex(newLength) + intToHex(lowByte);
        } else {
            // Lengths 0..127 fit in one byte with no continuation bit.
            return intToHex(datalength);
        }
    }

    /**
     * hex to byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }

        // Spaces are removed first, so "0A 1B" parses like "0A1B".
        hexString = hexString.replace(" ", "");
        // An odd trailing digit is dropped.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        String temp;
        for (int i = 0; i < len; i++) {
            temp = hexString.substring(2 * i, 2 * i + 1) + hexString.substring(2 * i + 1, 2 * i + 2);
            // parseInt accepts either letter case and throws NumberFormatException on a non-hex
            // pair; the cast wraps values, so "FF" becomes -1.
            result[i] = (byte) Integer.parseInt(temp, 16);
        }
        return result;
    }

    /**
     * hex to string utf-8
     */
    public static String hexToString(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hexDigest = "0123456789ABCDEF";
        char[] sources = hexString.toCharArray();
        // An odd trailing digit is dropped.
        int srcLens = hexString.length() / 2;
        byte[] digest = new byte[srcLens];
        for (int i = 0; i < srcLens; i++) {
            // Only uppercase digits are found in the table.
            int m = hexDigest.indexOf(sources[2 * i]) * 16;
            int n = hexDigest.indexOf(sources[2 * i + 1]);
            // For example "41" gives 4*16+1 = 65, the byte for 'A'.
            digest[i] = (byte) (m + n & 0xFF);
        }
        try {
            return new String(digest, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * int to hexString, only use in 2 Bytes
     */
    public static String int2Uint16Hex(int value) {
        // Only bits 8..15 and 0..7 are kept, so 0x12345 yields "2345"; the result is always four
        // digits.
        int firstByte = (value >> 8) & 0xFF;
        int secondByte = value & 0xFF;
        String a = intToHex(firstByte);
        String b = intToHex(secondByte);
        return a + b;
    }

    /**
     * int to hexString, only use in 4 Bytes
     */
    public static String int2Uint32Hex(long value) {
        // The value is a long so unsigned 32-bit values fit, for example 0xFFFFFFFFL gives
        // "ffffffff".
        int firstByte = (int) ((value >> 24) & 0xFF);
        int secondByte = (int) ((value >> 16) & 0xFF);
        int thirdByte = (int) ((value >> 8) & 0xFF);
        int fourthByte = (int) (value & 0xFF);
        String a = intToHex(firstByte);
        String b = intToHex(secondByte);
        String c = intToHex(thirdByte);
        String d = intToHex(fourthByte);
        return a + b + c + d;
    }

    /**
     * int to hexString, only use in 8 Bytes
     */
    public static String int2Uint64Hex(long value) {
        // A negative long yields its full two's complement, for example -1 gives sixteen "f"
        // digits.
        int firstByte = (int) ((value >> FIRST_RIGHT) & INT_TO_HEX);
        int secondByte = (int) ((value >> SECOND_RIGHT) & INT_TO_HEX);
        int thirdByte = (int) ((value >> THIRD_RIGHT) & INT_TO_HEX);
        int fourthByte = (int) ((value >> FOURTH_RIGHT) & INT_TO_HEX);
        int fifthByte = (int) ((value >> FIFTH_RIGHT) & INT_TO_HEX);
        int sixthByte = (int) ((value >> SIXTH_RIGHT) & INT_TO_HEX);
        int seventhByte = (int) ((value >> SEVENTH_RIGHT) & INT_TO_HEX);
        int eighthByte = (int) (value & INT_TO_HEX);
        String a = intToHex(firstByte);
        String b = intToHex(secondByte);
        String c = intToHex(thirdByte);
        String d = intToHex(fourthByte);
        String e = intToHex(fifthByte);
        String f = intToHex(sixthByte);
        String g = intToHex(seventhByte);
        String h = intToHex(eighthByte);
        return a + b + c + d + e + f + g + h;
    }

    /**
     * int to hexStrings
     */
    public static String intToHex(int i) {
        if (i >= 0) {
            // Values of 16 and above are padded to an even digit count, so 256 gives "0100".
            if (16 <= i) {
                String hex = Integer.toHexString(i);
                return hex.length() % 2 != 0 ? "0" + hex : hex;
            } else {
                return "0" + Integer.toHexString(i); // less 16
            }
        } else {
            // toHexString gives eight digits of two's complement and only the last two are kept,
            // for example -1 gives "ff".
            String hex = Integer.toHexString(i);
            return hex.substring(hex.length() - 2, hex.length());
        }
    }

    /**
     * string to hex use utf-8
     */
    public static String stringToHex(String str) {
        if (str == null) {
            LogUtils.debug("stringToHex:","string is null");
            // Null gives an empty string here, unlike the null returned by the decoders.
            return "";
        }
        String hexDigest = "0123456789ABCDEF";
        char[] s = hexDigest.toCharArray();
        byte[] digest = new byte[0];
        StringBuilder sbHex = new StringBuilder("");
        try {
            // If the encoding fails, digest stays empty and the result is "".
            digest = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        for (int i = 0; i < digest.length; i++) {
            // The high nibble is masked before shifting, so the table index stays 0..15 for
            // negative bytes; 'A' (0x41) gives "41".
            sbHex.append(s[(digest[i] & 0xf0) >> 4]);
            sbHex.append(s[digest[i] & 0xf]);
        }
        return sbHex.toString().trim();
    }


}
