/*
 * Decodes OTA reply bytes into typed values. Each method hex-encodes the reply, drops the first
 * four hex characters, and parses the rest as one layer of TLV entries. Values are chosen by tag
 * and read as hexadecimal numbers, and tags not listed are skipped. A reply of four hex characters
 * or fewer, or a TLVException, gives the failure result for that method: code 500001 with null
 * data, null, or 0. Only TLVException is caught, so a tag or value that is not valid hex lets
 * parseInt's NumberFormatException reach the caller.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota;

import com.huawei.hiresearch.sensorprosdk.datatype.ota.OtaParameter;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.service.ota.domain.RecFileInfo;
import com.huawei.hiresearch.sensorprosdk.service.ota.domain.ReceivePackageInfo;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;

import java.util.List;

public class OtaParseUtils {

    /**
     * 获取OTA升级参数
     *
     * @param data OTA升级参数字节数组
     * @return ReturnObject<OtaParameter> ReturnObject<OtaParameter>
     */
    public static ReturnObject<OtaParameter> getOtaParameter(byte[] data) {
        // On success TLVUtils.setTlvValueList fills otaParameter from the remaining TLV string,
        // and the result carries code 100000.
        final String hexString = HEXUtils.byteToHex(data);

        try {
            if (4 < hexString.length()) {
                String realString = hexString.substring(4, hexString.length());
                OtaParameter otaParameter = new OtaParameter();
                TLVUtils.setTlvValueList(realString, otaParameter);
                return new ReturnObject<>(100000, otaParameter);
            }
        } catch (TLVException ignored) {
        }
        return new ReturnObject<>(500001, null);
    }

    /**
     * Get the optimal OTA data packet size
     *
     * @param data Byte array to be used to construct a return object
     * @return Optimal OTA data packet size
     */
    public static ReturnObject<Integer> getAllowParameter(byte[] data) {
        final String hexString = HEXUtils.byteToHex(data);

        try {
            if (4 < hexString.length()) {
                // Returns the first tag 0x04 value as an int; for example, value "0100" gives 256.
                // If there is no tag 0x04 the result is still code 100000 with data 0, so 0 means
                // the value is absent rather than a parse failure.
                List<TLV> res = TLVUtils.builderOneLayerTLV(hexString.substring(4, hexString.length()));
                for (TLV tlv : res) {
                    int key = Integer.parseInt(tlv.getTag(), 16);
                    String value = tlv.getValue();
                    if (key == 0x04) {
                        return new ReturnObject<>(100000, Integer.parseInt(value, 16));
                    }
                }
                return new ReturnObject<>(100000, 0);
            }
        } catch (TLVException ignored) {
        }
        return new ReturnObject<>(500001, null);
    }

    /**
     * 获取接收数据包
     *
     * @param data 数据包字节数组
     * @return ReceivePackageInfo 接收数据包
     */
    public static ReceivePackageInfo getReceivePackageInfo(byte[] data) {
        final String hexString = HEXUtils.byteToHex(data);

        try {
            if (4 < hexString.length()) {
                // Tag 0x01 sets the valid package size and tag 0x02 the received file size, both
                // parsed as long. A repeated tag overwrites the earlier value, and an absent tag
                // leaves the new object's own value.
                List<TLV> res = TLVUtils.builderOneLayerTLV(hexString.substring(4, hexString.length()));
                ReceivePackageInfo receiveInfo = new ReceivePackageInfo();
                for (TLV tlv : res) {
                    int key = Integer.parseInt(tlv.getTag(), 16);
                    String value = tlv.getValue();
                    switch (key) {
                        case 0x01:
                            receiveInfo.setPackageValidSize(Long.parseLong(value, 16));
                            break;
                        case 0x02:
                            receiveInfo.setReceivedFileSize(Long.parseLong(value, 16));
                            break;
                        default:
                            break;
                    }
                }
                return receiveInfo;
            }
        } catch (TLVException ignored) {
        }
        return null;
    }

    /**
     * 获取接收文件信息
     *
     * @param data 接收文件信息字节数组
     * @return RecFileInfo 接收文件信息
     */
    public static RecFileInfo getRecFileInfo(byte[] data) {
        final String hexString = HEXUtils.byteToHex(data);

        try {
            if (4 < hexString.length()) {
                // Tag 0x01 sets the file offset and 0x02 the file length, both as int. Tag 0x03 is
                // turned from hex back into raw bitmap bytes.
                List<TLV> res = TLVUtils.builderOneLayerTLV(hexString.substring(4, hexString.length()));
                RecFileInfo recFileInfo = new RecFileInfo();
                for (TLV tlv : res) {
                    int key = Integer.parseInt(tlv.getTag(), 16);
                    String value = tlv.getValue();
                    switch (key) {
                        case 0x01:
                            recFileInfo.setFileOffset(Integer.parseInt(value, 16));
                            break;
                        case 0x02:
                            recFileInfo.setFileLength(Integer.parseInt(value, 16));
                            break;
                        case 0x03:
                            recFileInfo.setFileApplyBitmap(HEXUtils.hexToBytes(value));
                            break;
                        default:
                            break;
                    }
                }
                return recFileInfo;
            }
        } catch (TLVException ignored) {
        }
        return null;
    }

    /**
     * 获取需要监听的结果
     *
     * @param data 包含结果的字节数组
     * @return int int
     */
    public static int getValidResult(byte[] data) {
        // Returns the first tag 0x01 value as an int. A short reply, a missing tag and a
        // TLVException all return 0, which cannot be told apart from a reported 0.
        final String hexString = HEXUtils.byteToHex(data);

        try {
            if (4 < hexString.length()) {
                List<TLV> res = TLVUtils.builderOneLayerTLV(hexString.substring(4, hexString.length()));
                for (TLV tlv : res) {
                    int key = Integer.parseInt(tlv.getTag(), 16);
                    String value = tlv.getValue();
                    if (key == 0x01) {
                        return Integer.parseInt(value, 16);
                    }
                }
            }
        } catch (TLVException ignored) {
        }
        return 0;
    }
}
