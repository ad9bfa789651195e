package com.study.apnea.manager;

import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.study.apnea.model.bean.algorithm.OsaAppInputS;
import com.study.apnea.model.bean.algorithm.OsaAppOutputS;

/**
 * Stand-in for the sleep-apnea module, which no registry serves. runAlg counts desaturation events
 * (SpO2 at least 3 points below the running baseline, each event ending when SpO2 recovers) and
 * their rate per hour. syncApnea would read the night's files from the module's own store, which
 * this stand-in does not have: it answers "not supported".
 */
public class AlgorithmDataManager {
    private static final int DESATURATION = 3;

    private static final AlgorithmDataManager INSTANCE = new AlgorithmDataManager();

    public static AlgorithmDataManager getInstance() {
        return INSTANCE;
    }

    public void runAlg(OsaAppInputS input, SensorProTransFileCallback<OsaAppOutputS> callback) {
        int[] spo2 = input == null ? null : input.getSpo2();
        if (spo2 == null || spo2.length == 0 || input.getIntervalSeconds() <= 0) {
            callback.onResponse(120003, null);
            return;
        }
        int baseline = spo2[0];
        int events = 0;
        boolean inEvent = false;
        for (int value : spo2) {
            if (!inEvent && value <= baseline - DESATURATION) {
                events++;
                inEvent = true;
            } else if (inEvent && value > baseline - DESATURATION) {
                inEvent = false;
            }
            if (!inEvent) {
                baseline = Math.max(baseline, value);
            }
        }
        OsaAppOutputS output = new OsaAppOutputS();
        output.setEventCount(events);
        float hours = spo2.length * (float) input.getIntervalSeconds() / 3600f;
        output.setEventsPerHour(events / hours);
        callback.onResponse(0, output);
    }

    public void syncApnea(int startTime, int endTime, SensorProTransFileCallback<OsaAppOutputS> callback) {
        callback.onResponse(120009, null);
    }
}
