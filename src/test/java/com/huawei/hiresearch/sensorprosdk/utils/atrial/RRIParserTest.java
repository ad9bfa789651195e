/*
 * Builds AF history inputs as upper-case little-endian hex strings and checks the sample points
 * that RRIParser and PPGParser return. Each input is a 32-byte zero header followed by either
 * 264-byte RRI records or one PPG block: a timestamp, a count, a version, a systick and 4-byte
 * values. The record and le helpers produce every byte, so any change to field sizes or order in
 * record changes what the parsers are given.
 */
package com.huawei.hiresearch.sensorprosdk.utils.atrial;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * AF history hex files (RRI 4 s records and PPG samples) into sample points.
 */
@RunWith(RobolectricTestRunner.class)
public class RRIParserTest {
    /**
     * Sixty-four hex characters, or 32 zero bytes, placed before the data in every input here.
     */
    private static final String HEADER = repeat("00", 32);

    @Test
    public void parsesHistoryIntoSamplePoints() {
        StringBuilder rri = new StringBuilder(HEADER);
        // Twelve back-to-back records, 0–4000 up to 44000–48000 ms, with each one starting where
        // the previous ended. The test expects them to form exactly one point, stamped 0.
        for (int i = 0; i < 12; i++) {
            rri.append(record(4000L * i, 4000L * (i + 1)));
        }
        List<RRISamplePointClone> points = RRIParser.parse(rri.toString());
        assertEquals(1, points.size());
        assertEquals(0L, points.get(0).getTimeStamp());
        // The first valley is expected at index 8, although record writes 10 as its first valley
        // index.
        assertEquals(Integer.valueOf(8), points.get(0).getValleyDataIdxes().get(0));

        // count 15 in the new layout (version 1): one systick and 15 values, split into 3 points
        StringBuilder ppg = new StringBuilder(HEADER).append(le(1700000000L, 4)).append(le(15, 2)).append(le(1, 2));
        ppg.append(le(5000L, 8));
        for (int i = 0; i < 15; i++) {
            ppg.append(le(100 + i, 4));
        }
        List<PPGSamplePointClone> samples = PPGParser.parse(ppg.toString());
        // With 15 values in 3 points, each point holds 5 values. Point 2 is expected to have
        // systick 5400 (5000 plus 2 × 200), and its first value is expected to be 110, the
        // eleventh value written (100 + 10).
        assertEquals(1700000000L, samples.get(0).getTimeStamp());
        assertEquals(3, samples.get(0).getDataArray().size());
        assertEquals(5400L, samples.get(0).getDataArray().get(2).getSysTick());
        assertEquals(Integer.valueOf(110), samples.get(0).getDataArray().get(2).getDataArray().get(0));
    }

    @Test
    public void gapInTimeRestartsTheBatch() {
        // One record at 0–4000, then twelve starting at 8000, which leaves a 4000 ms hole after
        // the first. Only the run after the hole is expected to make the single point, stamped
        // 8000.
        StringBuilder rri = new StringBuilder(HEADER).append(record(0L, 4000L));
        for (int i = 0; i < 12; i++) {
            rri.append(record(8000L + 4000L * i, 12000L + 4000L * i));
        }
        List<RRISamplePointClone> points = RRIParser.parse(rri.toString());
        assertEquals(1, points.size());
        assertEquals(8000L, points.get(0).getTimeStamp());
    }

    /** One 4 s record (264 bytes) with two valleys at sample indexes 10 and 30. */
    private static String record(long start, long end) {
        String amps = le(500, 4) + le(600, 4) + repeat("00", 56);
        String idx = le(10, 2) + le(30, 2) + repeat("00", 28);
        return le(start, 8) + le(end, 8) + amps + amps + idx + idx + repeat("00", 16) + repeat("00", 16)
                + repeat("11", 4) + "02" + "00" + "0000" + repeat("00", 16);
    }

    /**
     * Writes the low byte first, as two upper-case hex digits per byte; for example, le(500, 4)
     * gives F4010000.
     */
    private static String le(long value, int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02X", (value >> (8 * i)) & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Builds n NUL characters and replaces each one with s, which yields s repeated n times.
     */
    private static String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }
}
