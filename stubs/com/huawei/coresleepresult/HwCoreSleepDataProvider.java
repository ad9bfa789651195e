package com.huawei.coresleepresult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native sleep algorithm, which no registry serves and which can't load here. It
 * reads the wearable's sleep-state bin, one 8-byte record per period: start (uint32, seconds),
 * length in minutes (uint16), status (1 light, 2 REM, 3 deep, 4 awake, 5 nap), a reserved byte; and
 * answers the JSON the SDK parses: one night summary in "statusInDayArr" and each period in
 * "statusInMinuteArr" (one status digit per minute). The data bin and the user's age and gender
 * refine the real algorithm; this stand-in keeps them and does not use them.
 */
public class HwCoreSleepDataProvider {
    private static final int RECORD = 8;

    private static final int DEEP = 3;

    private static final int AWAKE = 4;

    private int age;

    private int gender;

    public void SetUserInfo(int age, int gender) {
        this.age = age;
        this.gender = gender;
    }

    public String GetSleepResult(byte[] stateBin, byte[] dataBin, int zoneTime) {
        try {
            JSONObject result = new JSONObject();
            List<long[]> periods = new ArrayList<>();
            for (int i = 0; stateBin != null && i + RECORD <= stateBin.length; i += RECORD) {
                long start = readUnsigned(stateBin, i, 4);
                long minutes = readUnsigned(stateBin, i + 4, 2);
                periods.add(new long[]{start, minutes, stateBin[i + 6] & 0xFF});
            }
            if (periods.isEmpty()) {
                result.put("errCode", 1);
                return result.toString();
            }
            result.put("errCode", 0);
            JSONArray minutesArr = new JSONArray();
            long asleepMinutes = 0;
            long totalMinutes = 0;
            int deepParts = 0;
            long fallAsleep = -1;
            long wakeUp = -1;
            for (long[] period : periods) {
                long end = period[0] + period[1] * 60;
                StringBuilder status = new StringBuilder();
                for (int m = 0; m < period[1]; m++) {
                    status.append(period[2]);
                }
                JSONObject item = new JSONObject();
                item.put("startTime", period[0] * 1000L);
                item.put("endTime", end * 1000L);
                item.put("status", status.toString());
                minutesArr.put(item);
                totalMinutes += period[1];
                if (period[2] != AWAKE) {
                    asleepMinutes += period[1];
                    if (fallAsleep < 0) {
                        fallAsleep = period[0];
                    }
                    wakeUp = end;
                }
                if (period[2] == DEEP) {
                    deepParts++;
                }
            }
            long goBed = periods.get(0)[0];
            int efficiency = (int) (asleepMinutes * 100 / totalMinutes);
            JSONObject day = new JSONObject();
            day.put("goBedTime", goBed * 1000L);
            day.put("startTime", goBed * 1000L);
            day.put("fallAsleepTime", fallAsleep < 0 ? 0 : fallAsleep * 1000L);
            day.put("wakeUpTime", wakeUp < 0 ? 0 : wakeUp * 1000L);
            day.put("deepSleepPartCnt", deepParts);
            day.put("sleepEfficiency", efficiency);
            day.put("sleepLatency", fallAsleep < 0 ? 0 : (int) ((fallAsleep - goBed) / 60));
            day.put("sleepScore", efficiency);
            day.put("sleepScoreOrign", efficiency);
            day.put("snoreFreq", 0);
            day.put("validData", asleepMinutes > 0 ? 1 : -1);
            result.put("statusInDayArr", new JSONArray().put(day));
            result.put("statusInMinuteArr", minutesArr);
            return result.toString();
        } catch (JSONException e) {
            return "{\"errCode\":1}";
        }
    }

    private static long readUnsigned(byte[] data, int offset, int bytes) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
