package com.huawei.hiresearch.sensorprosdk.service.atrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.service.callback.AtrialCallback;
import com.study.heart.core.jni.AlgDetectionJNI;
import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBean;
import com.study.heart.model.bean.RRHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * The AF measurement task checks the licence itself before it switches the device's measurement on:
 * without a licence it answers the refusal and the device is left alone. Behind the check, the
 * measurement's PPG goes through the algorithm calls the task makes.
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

    @Test
    public void destroyBeforeAnyStartLeavesTheTaskIdle() {
        ArtrialTaskServiceImpl task = new ArtrialTaskServiceImpl(AtrialHeartService.getInstance());
        task.onDestory();
        assertFalse(task.isRunning());
    }

    @Test
    public void measuredPpgGivesThePulseRate() {
        band.setPulseRate(75);
        List<AtrialDataInfoClone> packets = new ArrayList<>();
        AtrialHeartService service = AtrialHeartService.getInstance();
        service.registerAtrialCallback((code, data) -> data.forEach(packet -> packets.add(
                new AtrialDataInfoClone(packet.getSys_tick(), packet.getAcc_data_list(), packet.getPpg_data_list()))));
        service.setAtrialSingleMeasure(1, (code, data) -> answers.add(code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        service.setAtrialSingleMeasure(2, (code, data) -> answers.add(code));
        WearableTestSupport.idle();
        service.unRegisterAtrialCallback();
        assertEquals(List.of(100000, 100000, 20), List.of(answers.get(0), answers.get(1), packets.size()));

        // as the task: signal quality of the first 10 packets, then all of them, then the result
        assertEquals(1, AlgDetectionJNI.getSqiResult(packets.subList(0, 10), (byte) 10, 0));
        assertEquals(1, AlgDetectionJNI.setSingleMeasureData((byte) 0, (byte) 1, packets, (byte) 20));
        float[] hr = AlgDetectionJNI.getAlgRstTest(new RRHistoryBean[0], 0, (byte) 0, (byte) 0).getArray_hr_data();
        assertEquals(75f, hr[2], 0.01f);
    }
}
