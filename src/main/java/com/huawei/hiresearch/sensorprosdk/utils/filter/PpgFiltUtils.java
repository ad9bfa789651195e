/*
 * Batches PPG samples for an external filter. A static call counter, shared by all callers, holds
 * results back as null until more than 17 calls have been made since the last clear(). filterPPG
 * wraps the timestamp and samples as JSON, passes them to CardiovascularAlg.getFiltPpgData, and
 * converts the returned doubles to ints.
 */
package com.huawei.hiresearch.sensorprosdk.utils.filter;

import com.google.gson.Gson;

import com.example.createvascularalg.alg.CardiovascularAlg;
import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PpgFiltRstBean;
import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PpgRawData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * PPG 滤波辅助类
 */
public class PpgFiltUtils {

    private static final int FILTER_SIZE = 17;

    public static int mRecvDataSize;

    /**
     * 新增待滤波的PPG
     *
     * @param ppgTimestamp
     * @param ppgSignalS
     * @return 滤波后的数据，未攒够数量，返回 null
     */
    public static int[] addPpgFilterData(long ppgTimestamp, int[] ppgSignalS) {
        List<Integer> ppgRawList = Arrays.stream(ppgSignalS).boxed().collect(Collectors.toList());
        mRecvDataSize++;
        int ppg[] = null;
        // The 18th call is the first to filter, and every later call filters until clear() runs.
        if (mRecvDataSize > FILTER_SIZE) {
            ppg = filterPPG(ppgTimestamp, ppgRawList);
        }
        return ppg;
    }

    public static void clear() {
        mRecvDataSize = 0;
    }

    /**
     * 进行PPG滤波
     *
     * @param ppgRawList
     * @return
     */
    private static int[] filterPPG(long ppgTimestamp, List<Integer> ppgRawList) {
        List<Double> ppgOutList = new ArrayList<>();
        PpgRawData ppgRawData = new PpgRawData();
        ppgRawData.setPpgTimeStamp(ppgTimestamp);
        ppgRawData.setPpgSignalS(ppgRawList);
        // Every "nan" substring is replaced with 0 so that Gson can read those entries as numbers.
        String ppgTmpJson = CardiovascularAlg.getFiltPpgData(new Gson().toJson(ppgRawData)).replace("nan", "0");
        PpgFiltRstBean ppgFilteredBean = (PpgFiltRstBean) new Gson().fromJson(ppgTmpJson, PpgFiltRstBean.class);
        // A null bean, which Gson gives for empty text, yields an empty array.
        if (ppgFilteredBean != null) {
            ppgOutList.addAll(ppgFilteredBean.getPpgFiltRes());
        }
        int[] ppg = new int[ppgOutList.size()];
        for (int i = 0; i < ppgOutList.size(); i++) {
            Double dataDouble = ppgOutList.get(i);
            // intValue truncates toward zero: 12.9 gives 12 and -3.7 gives -3.
            ppg[i] = new Double(dataDouble).intValue();
        }
        return ppg;
    }
}
