/*
 * Reads result and error codes from device reply bytes. The reply is turned into hex, its first
 * four hex characters are dropped, and the rest is parsed by TLVUtils.builderTlvList. The code is
 * the hex value of a top-level record with tag 0x7F. The default is 100000 in the error-code
 * helpers and 0 in getResult, and 500001 marks a reply that cannot be parsed.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.util.Arrays;
import java.util.List;

/**
 * UnPackage utils.
 */
public class UnPackageUtils {
    private static final int COMMAND_HEAD_LENGTH = 4;

    private static final byte ERROR_TYPE = 0x7f;

    private static final String TAG = "UnPackageUtils";

    public static int getBTErrorCode(byte[] backByte) {
        int errorCode = 100000;
        // Parses only when the reply is longer than four bytes and bytes 2 and 3 are 0x7F and 4,
        // so the body starts with an error tag of four-byte length. Any other reply returns
        // 100000.
        if (backByte.length > COMMAND_HEAD_LENGTH && 127 == backByte[2] && 4 == backByte[3]) {
            try {
                errorCode = getErrorCode(backByte);
                LogUtils.error(TAG, "getErrorCode " + errorCode);
            } catch (TLVException e) {
                LogUtils.error(TAG, "getBTErrorCode error code= " + Arrays.toString(backByte));
                errorCode = 500001;
            }
        } else {
            LogUtils.error(TAG, "convert success");
        }
        return (errorCode == 100000 ? 100000 : errorCode);
    }

    public static int getErrorCode(byte[] backByte) throws TLVException {
        LogUtils.debug(TAG, "Enter getErrorCode()");
        int errorCode = 100000;
        String errorCodeStr = HEXUtils.byteToHex(backByte);
        // Dropping the first four hex characters makes parsing start at the tag that
        // getBTErrorCode checks.
        errorCodeStr = errorCodeStr.substring(4, errorCodeStr.length());
        TLVFather tlvFather = TLVUtils.builderTlvList(errorCodeStr);
        if (tlvFather != null) {
            errorCode = unTLVGetErrorCode(tlvFather);
            LogUtils.verbase(TAG, "Error Code:" + errorCode);
        }
        return errorCode;
    }

    /**
     * get result.
     *
     * @param backByte byte[]
     * @return ReturnObject
     */
    public static ReturnObject getResult(byte[] backByte) {
        int errorCode = 0;
        String hexData = HEXUtils.byteToHex(backByte);
        // COMMAND_HEAD_LENGTH is used here as a count of hex characters, and a reply no longer
        // than that gives 500001.
        if (COMMAND_HEAD_LENGTH < hexData.length()) {
            hexData = hexData.substring(COMMAND_HEAD_LENGTH, hexData.length());
            try {
                TLVFather backTLV = TLVUtils.builderTlvList(hexData);
                for (TLV tlv : backTLV.tlvs) {
                    // Every 0x7F tag sets the code, so the last one wins; 0 remains when none is
                    // present.
                    if (Integer.parseInt(tlv.getTag(), 16) == ERROR_TYPE) {
                        errorCode = Integer.parseInt(tlv.getValue(), 16);
                    }
                }
                return new ReturnObject(errorCode, null);
            } catch (TLVException e) {
                LogUtils.error(TAG, "getResult code= " + Arrays.toString(backByte));
                return new ReturnObject(500001, null);
            }
        } else {
            return new ReturnObject(500001, null);
        }
    }

    /**
     * Unpack error code in TLVFather.
     *
     * @param tlvFather TLVFather
     * @return Error code
     */
    public static int unTLVGetErrorCode(TLVFather tlvFather) {
        List<TLV> tlvs = tlvFather.tlvs;
        int errorCode = 100000;
        // Only the top-level list is searched, not records nested in tlvfathers, and the last
        // matching tag wins.
        for (int i = 0, size = tlvs.size(); i < size; i++) {
            String errCode = tlvs.get(i).getValue();
            if (Integer.parseInt(tlvs.get(i).getTag(), 16) == ERROR_TYPE) {
                errorCode = Integer.parseInt(errCode, 16);
            }
        }

        return errorCode;
    }
}
