/*
 * Stand-in for the sleep-apnea algorithm module (com.study.apnea), which is not in the repository
 * and no registry serves: both entries answer that the analysis is not supported here
 * (SensorProSdkErrorConstants.NOT_SUPPORT).
 */
package com.study.apnea.manager;

import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.constant.SensorProSdkErrorConstants;
import com.study.apnea.model.bean.algorithm.OsaAppInputS;
import com.study.apnea.model.bean.algorithm.OsaAppOutputS;

public class AlgorithmDataManager {
    private static final AlgorithmDataManager INSTANCE = new AlgorithmDataManager();

    public static AlgorithmDataManager getInstance() {
        return INSTANCE;
    }

    public void runAlg(OsaAppInputS input, SensorProTransFileCallback<OsaAppOutputS> callback) {
        callback.onResponse(SensorProSdkErrorConstants.NOT_SUPPORT, null);
    }

    public void syncApnea(int startTime, int endTime, SensorProTransFileCallback<OsaAppOutputS> callback) {
        callback.onResponse(SensorProSdkErrorConstants.NOT_SUPPORT, null);
    }
}
