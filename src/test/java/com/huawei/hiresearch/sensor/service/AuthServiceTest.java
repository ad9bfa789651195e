/*
 * Checks that AuthService grants the types named in a HealthDataPermissionConfig and that
 * queryAuth then reports them split into a read list and a write list. The same config is passed
 * to both calls, and the request is waited on before the query.
 */
package com.huawei.hiresearch.sensor.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hiresearch.common.model.response.MessageResponse;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.HealthDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.response.AuthResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Authorization through the health kit (its stand-in grants what is asked for).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {
    @Test
    public void requestedTypesAreGrantedAndReportedOnTheirOwnSide() {
        Context context = RuntimeEnvironment.getApplication();
        AuthService service = new AuthService(context, 60000);
        // The two types are asked for with different values, 1 and 3, and the assertions show they
        // land differently: both in the read list but only one in the write list.
        HealthDataPermissionConfig health = new HealthDataPermissionConfig().heartRate(1).bloodSugar(3);

        MessageResponse granted =
            (MessageResponse) service.requestAuth(new HiResearchDataPermissionConfig(health)).blockingFirst();
        assertTrue(granted.getSuccess());
        AuthResp status = (AuthResp) service.queryAuth(new HiResearchDataPermissionConfig(health)).blockingFirst();

        assertEquals("0", status.getCode());
        // The array is cloned before sorting so the response's own array keeps its order; sorting
        // makes the check independent of the order the types are reported in.
        int[] read = status.getData().getReadList().clone();
        Arrays.sort(read);
        assertArrayEquals(new int[]{10001, 10008}, read);
        // A single expected entry needs no sorting.
        assertArrayEquals(new int[]{10001}, status.getData().getWriteList());
    }
}
