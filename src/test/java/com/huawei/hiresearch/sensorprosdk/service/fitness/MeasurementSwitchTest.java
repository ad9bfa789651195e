package com.huawei.hiresearch.sensorprosdk.service.fitness;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.service.atrial.AtrialHeartService;
import com.huawei.hiresearch.sensorprosdk.service.osa.OsaService;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Measurement switches at their services: the device takes each state the phone sets, and answers
 * the background AF state it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementSwitchTest {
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
    public void scientificSleepSwitchIsSetOnAndOff() {
        FitnessService.getInstance().setScientificSleepSwitch(1, (code, data) -> answers.add(band.getSwitch(7, 22)));
        WearableTestSupport.idle();
        FitnessService.getInstance().setScientificSleepSwitch(0, (code, data) -> answers.add(band.getSwitch(7, 22)));
        WearableTestSupport.idle();
        assertEquals(Arrays.asList(1, 0), answers);
    }

    @Test
    public void realTimeHeartRateSwitchIsSetOnAndOff() {
        FitnessService.getInstance().setSustainedHeartRate(1, (code, data) -> answers.add(band.getSwitch(7, 28)));
        WearableTestSupport.idle();
        FitnessService.getInstance().setSustainedHeartRate(0, (code, data) -> answers.add(band.getSwitch(7, 28)));
        WearableTestSupport.idle();
        assertEquals(Arrays.asList(1, 0), answers);
    }

    @Test
    public void backgroundAtrialSwitchIsSetOnAndOff() {
        AtrialHeartService service = AtrialHeartService.getInstance();
        service.setAtrialBackgroundSwitch(1, (code, data) -> answers.add(code + ":" + band.getSwitch(0x23, 2)));
        WearableTestSupport.idle();
        service.setAtrialBackgroundSwitch(2, (code, data) -> answers.add(code + ":" + band.getSwitch(0x23, 2)));
        WearableTestSupport.idle();
        assertEquals(Arrays.asList("100000:1", "100000:2"), answers);
    }

    @Test
    public void backgroundAtrialStateIsReadBack() {
        AtrialHeartService service = AtrialHeartService.getInstance();
        service.setAtrialBackgroundSwitch(1, (code, data) -> { });
        WearableTestSupport.idle();
        service.getAtrialBackgroundSwitchStatus((code, data) -> answers.add(code + ":" + HEXUtils.byteToHex(data)));
        WearableTestSupport.idle();
        assertEquals(Arrays.asList("100000:2306010101"), answers);
    }

    @Test
    public void osaDataIsClearedWithTheClearCommand() {
        OsaService.getInstance().clearOsaData((code, data) -> answers.add(code));
        WearableTestSupport.idle();
        byte[] sent = band.getReceivedCommands().get(band.getReceivedCommands().size() - 1);
        assertEquals(Arrays.asList(0x2D, 0x02), Arrays.asList(sent[0] & 0xFF, sent[1] & 0xFF));
    }
}
