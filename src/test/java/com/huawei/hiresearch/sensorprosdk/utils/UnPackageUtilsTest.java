package com.huawei.hiresearch.sensorprosdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The error code of a watch reply: service and command bytes, then TLVs where tag 7F holds the code.
 */
@RunWith(RobolectricTestRunner.class)
public class UnPackageUtilsTest {
    @Test
    public void readsErrorCodeFromReply() {
        byte[] error = {0x01, 0x08, 0x7F, 0x04, 0x00, 0x01, (byte) 0x86, (byte) 0xA3};
        assertEquals(100003, UnPackageUtils.getBTErrorCode(error));
        assertEquals(100003, UnPackageUtils.getResult(error).getErrorCode());
        // a reply without an error TLV, and one whose TLV runs past its end
        assertEquals(100000, UnPackageUtils.getBTErrorCode(new byte[]{0x01, 0x08, 0x01, 0x01, 0x05}));
        assertEquals(500001, UnPackageUtils.getBTErrorCode(new byte[]{0x01, 0x08, 0x7F, 0x04, 0x00}));
    }
}
