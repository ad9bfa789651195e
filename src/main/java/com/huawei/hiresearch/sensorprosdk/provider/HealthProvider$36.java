package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialResult;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.DeviceMeasureRstBean;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialResultCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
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
class HealthProvider$36 implements SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> {
    final HealthProvider provider;

    final SensorProAtrialResultCallback callback;

    public HealthProvider$36(HealthProvider provider, SensorProAtrialResultCallback callback) {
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
        // Only a successful fetch is passed to the algorithm; any other code is forwarded with a
        // null list.
        if (errorCode == 0) {
            CycleAtrialDataHelper.getInstance().handleAtrialData(atrialHistoryInfo, measureList,
                    bean -> parseAtrialHistory(this.callback, errorCode, atrialHistoryInfo, bean));
        } else {
            this.callback.onResponse(errorCode, null);
        }
    }

    private void parseAtrialHistory(SensorProAtrialResultCallback callback, int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, PeriodAlgRstBean bean) {
        // A missing algorithm result or PPG result array is reported with the original errorCode,
        // which is 0 on this path.
        if (bean == null) {
            callback.onResponse(errorCode, null);
            return;
        }

        PeriodPpgRstBean[] ppgRstBeans = bean.getPpgRstBeans();
        if (ppgRstBeans == null) {
            callback.onResponse(errorCode, null);
            return;
        }

        List<AtrialResult> atrialHistoryInfos = new ArrayList<>();
        // Index i is shared across the PPG results, the RRI results and the history's PPG and RRI
        // lists, so all four must have at least as many entries as ppgRstBeans.
        for (int i = 0; i < ppgRstBeans.length; i++) {
            HeartRateAlgResultBeanTest heartRateAlgResultBeanTest = ppgRstBeans[i].getHeartRateAlgResultBeanTest();
            // Only the first num entries of the heart-rate, index and type arrays are kept; each
            // source array must have at least num entries or arraycopy throws.
            int num = heartRateAlgResultBeanTest.getArray_hr_len();
            double[] arrayHr = new double[num];
            int[] arrayHrIdx = new int[num];
            byte[] arrayTypeIdx = new byte[num];
            double[] temp = new double[heartRateAlgResultBeanTest.getArray_hr().length];
            for (int j = 0; j < heartRateAlgResultBeanTest.getArray_hr().length; j++) {
                temp[j] = heartRateAlgResultBeanTest.getArray_hr()[j];
            }
            System.arraycopy(temp, 0, arrayHr, 0, num);
            System.arraycopy(heartRateAlgResultBeanTest.getArray_hr_idx(), 0, arrayHrIdx, 0, num);
            System.arraycopy(heartRateAlgResultBeanTest.getArray_type_idx(), 0, arrayTypeIdx, 0, num);
            AtrialResult atrialResult = new AtrialResult();
            atrialResult.setHeartHealthType(bean.getRriRstBeans()[i].getRriTypeRst());
            atrialResult.setPPGData((PPGSamplePointClone) atrialHistoryInfo.getPpgList().get(i));
            atrialResult.setRRIData((RRISamplePointClone) atrialHistoryInfo.getRriList().get(i));
            atrialResult.setTime(ppgRstBeans[i].getTimeStamp());
            float[] arrayHrData = heartRateAlgResultBeanTest.getArray_hr_data();
            // The summary array is read as [0] highest, [1] lowest and [2] average, each truncated
            // to int.
            atrialResult.setAveragehr((int) arrayHrData[2]);
            atrialResult.setHighesthr((int) arrayHrData[0]);
            atrialResult.setLowesthr((int) arrayHrData[1]);
            atrialResult.setHeartRateArr(CommonUtil.double2Four(arrayHr));
            atrialResult.setHeartRateArrIdx(arrayHrIdx);
            atrialResult.setOutsideArr(heartRateAlgResultBeanTest.getArray_outside_rr());
            atrialResult.setPoints(heartRateAlgResultBeanTest.getPoints());
            atrialResult.setTypeArr(GsonUtils.getSpecialGson().h(arrayTypeIdx));

            atrialHistoryInfos.add(atrialResult);
        }
        // Both counts are equal here because every measurement is converted.
        LogUtils.info("HealthProvider", "parse atrial history success,error_mum:" + atrialHistoryInfos.size() + ",measure_mum:" + ppgRstBeans.length);
        callback.onResponse(0, atrialHistoryInfos);
    }
}
