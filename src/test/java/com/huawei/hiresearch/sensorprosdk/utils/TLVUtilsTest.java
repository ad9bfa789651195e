package com.huawei.hiresearch.sensorprosdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A watch reply's TLV text into the TLV tree and into a bean marked with TLVChild.
 */
@RunWith(RobolectricTestRunner.class)
public class TLVUtilsTest {
    @Test
    public void fillsBeanThroughItsSetters() throws TLVException {
        WorkOutRecordStatistics bean = new WorkOutRecordStatistics();
        // tag 02 = 7, tag 06 = 0x0100, tag 0C (custom setter, hex text) = 5A 3C, tag 7E unknown
        TLVUtils.setTlvValueList("020107" + "06020100" + "0C025A3C" + "7E0100", bean);
        assertEquals(7, bean.getWorkout_record_id());
        assertEquals(256, bean.getWorkout_calorie());
        assertArrayEquals(new int[]{90, 60}, bean.getWorkout_HrABS_peak());
    }

    @Test
    public void nestsBranchesAndRejectsTruncatedValues() throws TLVException {
        // 81 (branch, 5 bytes): 03 01 AA, 04 00; then leaf 7F 01 05
        TLVFather root = TLVUtils.builderTlvList("8105" + "0301AA" + "0400" + "7F0105");
        assertEquals(1, root.tlvs.size());
        assertEquals("05", root.tlvs.get(0).getValue());
        TLVFather branch = root.tlvfathers.get(0);
        assertEquals("AA", branch.tlvs.get(0).getValue());
        assertEquals("", branch.tlvs.get(1).getValue());
        try {
            TLVUtils.builderTlvList("7F0201");
            throw new AssertionError("truncated value accepted");
        } catch (TLVException expected) {
            // the value runs past the end
        }
    }
}
