package com.huawei.hiresearch.common.model.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.health.BloodGlucose;
import com.huawei.hiresearch.common.model.metadata.health.DailyHeartRate;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.SpecimenSource;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToMeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Health records convert to upload metadata (as the bridge upload calls them, through
 * IMetadataConvertExt), and the metadata serializes with schema unit and enum values.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMetadataConvertTest {
    @Test
    public void heartRateDayConvertsToDailyHeartRateMetadata() throws Exception {
        HeartRateData day = new HeartRateData(120, 50, 61.26f);
        day.setDate(20240105);
        day.setExternalId("ext-1");

        List<HiResearchBaseMetadata> metadata = ((IMetadataConvertExt) day).convert("com.study.app");

        assertEquals(1, metadata.size());
        DailyHeartRate record = (DailyHeartRate) metadata.get(0);
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse("20240105").getTime(), record.getRecordtime());
        assertEquals("com.study.app20240105", record.getUniqueid());
        assertEquals("ext-1", record.getExternalid());
        assertEquals(61.3, record.getRestHeartRate().getValue());
        String json = JSON.toJSONString(record);
        assertTrue(json, json.contains("\"maxHeartRate\":{\"unit\":\"beats/min\",\"value\":120}"));
    }

    @Test
    public void unmeasuredRestRateAndEmptyPrefixLeaveFieldsUnset() {
        HeartRateData day = new HeartRateData(120, 50, 0f);
        day.setDate(20240105);

        DailyHeartRate record = (DailyHeartRate) day.convert("").get(0);

        assertNull(record.getRestHeartRate());
        assertNull(record.getUniqueid());
    }

    @Test
    public void bloodSugarEmitsOneRecordPerMeasuredSlot() {
        BloodSugarData sugar = new BloodSugarData();
        sugar.setDate(20240105);
        sugar.setBeforeBreakfast(5.6f);
        sugar.setAfterDinner(7.1f);

        List<BloodGlucose> records = sugar.convert("p");

        assertEquals(2, records.size());
        assertEquals(TemporalRelationshipToMeal.BEFORE_BREAKFAST,
                records.get(0).getBloodGlucose().getTemporalRelationshipToMeal());
        assertEquals(5.6, records.get(0).getBloodGlucose().getBloodGlucose().getValue(), 0.0);
        assertEquals("p20240105before breakfast", records.get(0).getUniqueid());
        assertEquals("p20240105after dinner", records.get(1).getUniqueid());
        String json = JSON.toJSONString(records.get(1));
        assertTrue(json, json.contains("\"temporalRelationshipToMeal\":\"after dinner\"")
                && json.contains("\"unit\":\"mmol/L\""));
    }

    @Test
    public void bloodSugarRecordsOfEverySlotKindAreCapillaryBlood() {
        BloodSugarData sugar = new BloodSugarData();
        sugar.setDate(20240105);
        sugar.setBeforeBreakfast(5.6f);
        sugar.setBeforeSleep(6.2f);
        sugar.setRandom(7.0f);

        List<BloodGlucose> records = sugar.convert("p");

        assertEquals(3, records.size());
        for (BloodGlucose record : records) {
            assertEquals(SpecimenSource.CAPILLARY_BLOOD, record.getBloodGlucose().getBloodSpecimenType());
        }
    }
}
