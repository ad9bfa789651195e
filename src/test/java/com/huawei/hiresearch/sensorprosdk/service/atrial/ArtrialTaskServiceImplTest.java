package com.huawei.hiresearch.sensorprosdk.service.atrial;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.service.callback.AtrialCallback;
import com.study.heart.model.bean.HeartRateAlgResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * The AF measurement task checks the licence itself before it switches the device's measurement on:
 * without a licence it answers the refusal and the device is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtrialTaskServiceImplTest {
    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        WearableTestSupport.connect(band);
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    @Test
    public void measurementWithoutLicenceIsRefused() throws Exception {
        int sent = band.getReceivedCommands().size();
        AtrialHeartService service = AtrialHeartService.getInstance();
        new ArtrialTaskServiceImpl(service).start(60, service, new AtrialCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                answers.add(errorCode);
            }

            @Override
            public void onSignalUnStable() {
                answers.add("unstable");
            }

            @Override
            public void onSignalStable() {
                answers.add("stable");
            }

            @Override
            public void onDataChanged(List<AtrialDataInfo> data) {
                answers.add(data);
            }

            @Override
            public void onSignalProgressChanged(int progress) {
                answers.add(progress);
            }

            @Override
            public void onGetResult(HeartRateAlgResultBean result) {
                answers.add(result);
            }
        });
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(List.of(120002), answers);
        assertEquals(sent, band.getReceivedCommands().size());
    }
}
