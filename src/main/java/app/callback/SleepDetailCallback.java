/*
 * Relays sleep results from the sensor SDK to one pending method reply. The class serves both the
 * generic SDK callback and the sleep-detail callback. Kind 0 expects raw bytes and any other kind
 * a SleepAlgDetailData; both are wrapped as {"code": i, "data": ...}. Progress notifications send
 * nothing.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;

import java.util.ArrayList;
import java.util.HashMap;

public final class SleepDetailCallback implements SensorProCallback, SensorProSleepDetailCallback {
    public final int kind;
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public SleepDetailCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle, int i) {
        this.kind = i;
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }

    @Override
    public final void onResponse(int i, Object obj) {
        // In both branches the code is the SDK status i, so only the shape of data differs by
        // kind.
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                JSON.toJSONString(bArr);
                HashMap hashMap = new HashMap();
                hashMap.put("code", Integer.valueOf(i));
                hashMap.put("data", bArr);
                this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
                return;
            default:
                SleepAlgDetailData sleepAlgDetailData = (SleepAlgDetailData) obj;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("code", Integer.valueOf(i));
                // A null result is replaced by a fresh SleepAlgDetailData, so the caller always
                // gets a data object.
                if (sleepAlgDetailData == null) {
                    sleepAlgDetailData = new SleepAlgDetailData();
                }
                // Each null list field is set to an empty list on the SDK's object in place. The
                // serialized data then carries [] for the statistic, sample and error-code arrays
                // rather than null or a missing field.
                if (sleepAlgDetailData.getSleepAlgStatisticDataArray() == null) {
                    sleepAlgDetailData.setSleepAlgStatisticDataArray(new ArrayList());
                }
                if (sleepAlgDetailData.getSleepAlgSampleDataArray() == null) {
                    sleepAlgDetailData.setSleepAlgSampleDataArray(new ArrayList());
                }
                if (sleepAlgDetailData.getErrCodeArr() == null) {
                    sleepAlgDetailData.setErrCodeArr(new ArrayList());
                }
                hashMap2.put("data", sleepAlgDetailData);
                this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap2));
                return;
        }
    }

    /**
     * Sleep-detail progress is not reported to the caller; only the final onResponse produces a
     * reply.
     */
    @Override
    public final void onProgress(int total, int current) {
    }
}
