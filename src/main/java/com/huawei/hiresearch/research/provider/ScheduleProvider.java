/*
 * Serves schedule data for one project as RxJava Observables. It looks up the BridgeManager for
 * the project code once at construction and asks it for its BridgeService on each call.
 */
package com.huawei.hiresearch.research.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.BridgeManager;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;

/**
 * 调度数据供应层
 */
public class ScheduleProvider extends SignatureVerify {

    private final BridgeManager bridgeManager;

    private final String projectCode;

    public ScheduleProvider(Context context, String projectCode) {
        super(context);
        this.projectCode = projectCode;
        this.bridgeManager = BridgeManager2.getInstance(projectCode);

    }

    @SignatureTrace
    public Observable getScheduleStrategyInfos() {
        // Unlike the article and questionnaire providers, the service is fetched from the manager
        // on every call rather than cached in a field.
        return bridgeManager.getBridgeService().getScheduleStrategyInfos();
    }

    @SignatureTrace
    public Observable getResByTypeAndId(String resType, String id) {
        if (resType != null && id != null) {
            bridgeManager.getBridgeService();
        }
        return null;
    }
}
