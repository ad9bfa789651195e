package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.DeviceMeasureRstBean;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialResultCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.utils.CycleAtrialDataHelper;
import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.PeriodAlgRstBean;
import com.study.heart.model.bean.PeriodPpgRstBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 心房颤动历史记录回调类
 *
 */
class HealthProvider$37 implements SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> {
    final HealthProvider provider;

    final SensorProAtrialResultCallback callback;

    public HealthProvider$37(HealthProvider provider, SensorProAtrialResultCallback callback) {
        super();
        this.provider = provider;

        this.callback = callback;
    }

    @Override
    public void onProgress(int fileIndex, int fileCount, SensorProTransFileCallback.Progress progress) {
        this.callback.onProgress(fileIndex, fileCount, progress);
    }

    @Override
    public void onResponse(int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, List<DeviceMeasureRstBean> measureList) {
        if (errorCode == 0) {
            CycleAtrialDataHelper.getInstance().handleAtrialData(atrialHistoryInfo, measureList,
                    bean -> parseSelectedAtrialHistory(this.callback, errorCode, atrialHistoryInfo, bean));
        } else {
            this.callback.onResponse(errorCode, null);
        }
    }

    private void parseSelectedAtrialHistory(SensorProAtrialResultCallback callback, int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, PeriodAlgRstBean bean) {
        // 解析多个心房数据
        if (bean == null) {
            callback.onResponse(errorCode, null);
            return;
        }

        PeriodPpgRstBean[] ppgRstBeans = bean.getPpgRstBeans();
        if (ppgRstBeans == null) {
            callback.onResponse(errorCode, null);
            return;
        }

        List<Object> ppgBeans = new ArrayList<>();
        // i keeps indexing the history's PPG list even when entries are skipped, so results stay
        // paired with their own samples.
        for (int i = 0; i < ppgRstBeans.length; i++) {
            PeriodPpgRstBean ppgRstBean = ppgRstBeans[i];
            if (ppgRstBean.getSelectFlag() == 0) {
                // ppg测量结果未被选择则跳过
                continue;
            }
            HeartRateAlgResultBeanTest heartRateAlgResultBeanTest = ppgRstBeans[i].getHeartRateAlgResultBeanTest();
            Object ppgBean = provider.buildPPGBean(GsonUtils.getSpecialGson(), ppgRstBean,
                    heartRateAlgResultBeanTest, (PPGSamplePointClone) atrialHistoryInfo.getPpgList().get(i));
            ppgBeans.add(ppgBean);
        }

        // The first count can be smaller than the second by the number of unselected measurements.
        LogUtils.info("HealthProvider", "parse atrial history success,error_mum:" + ppgBeans.size() + ",measure_mum:" + ppgRstBeans.length);
        callback.onResponse(0, ppgBeans);
    }
}
