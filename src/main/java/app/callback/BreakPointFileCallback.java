/*
 * Relays a breakpoint-aware file transfer from the sensor SDK to one pending method reply. The SDK
 * calls onBreak when a transfer stops at a breakpoint and onResponse when it finishes. Each wraps
 * the SDK object under "data" with a fixed "code" and passes the JSON text to the plugin's
 * resultSender. Progress events send nothing to the reply.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.files.FinishCode;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.HashMap;

public final class BreakPointFileCallback implements SensorProTransFileCallback {
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public BreakPointFileCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }

    @Override
    public final void onBreak(BreakPointInfo breakPointInfo) {
        JSON.toJSONString(breakPointInfo);
        HashMap hashMap = new HashMap();
        hashMap.put("code", 1);
        hashMap.put("data", breakPointInfo);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }

    @Override
    public final void onProgress(SensorProTransFileCallback.Progress progress) {
        JSON.toJSONString(progress);
    }

    @Override
    public final void onResponse(int i, Object obj) {
        // The SDK status i is not forwarded, and the code is always 0 here. For example, a finish
        // with status 5 still arrives as {"code":0,"data":{...}}.
        FinishCode finishCode = (FinishCode) obj;
        JSON.toJSONString(finishCode);
        HashMap hashMap = new HashMap();
        hashMap.put("code", 0);
        hashMap.put("data", finishCode);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
