/*
 * Contract for one timed atrial measurement task: start it with a duration, stop it, tear it down,
 * and ask whether it is running.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

import com.huawei.hiresearch.sensorprosdk.service.callback.AtrialCallback;

public interface ArtrialTaskService {

    void start(int time, AtrialHeartService manager, AtrialCallback taskCallback);

    void stop();

    void onDestory();

    boolean isRunning();

}
