/*
 * Dispatches sensor SDK responses and research-platform sign-in results to one pending method
 * reply, with the reply format chosen by the kind fixed at construction. SDK responses enter
 * through onResponse and RxJava values through accept. A successful sign-in chains into the study
 * join. It sets the reauth token as access token on two bridge configs, subscribes a new kind-3
 * instance to join(), and leaves the reply to be answered by that join result. The join
 * subscription is kept in the plugin's disposables.
 */
package app.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.model.response.authentication.UserSessionResp;
import com.huawei.hiresearch.bridge.model.response.bridge.JoinInfoResp;
import com.huawei.hiresearch.bridge.model.response.consent.InformedConsentResp;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.HashMap;

public final class LoginCallback implements SensorProCallback, io.reactivex.functions.Consumer {
    /**
     * Selects the branch taken in both accept and onResponse; it is never changed after
     * construction.
     */
    public final int kind;
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public LoginCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle, int kind) {
        this.kind = kind;
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }

    /**
     * RxJava path: kind 3 expects a JoinInfoResp and 6 an InformedConsentResp, 7 does not read
     * obj, and every other kind expects a UserSessionResp. The codes sent from here are strings,
     * unlike the Integer codes in onResponse.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SensorPlugin sensorPlugin = this.plugin;
        channel.MethodResponder replyHandle = this.reply;
        switch (i) {
            case 3:
                JoinInfoResp joinInfoResp = (JoinInfoResp) obj;
                // On success the reply is {"code":"0"} with no data. On failure the server's code
                // string is forwarded as is, so callers tell the outcomes apart by the code alone.
                if (joinInfoResp.getSuccess()) {
                    Log.e("HW-SDK", "加入研究成功");
                    HashMap hashMap = new HashMap();
                    hashMap.put("code", "0");
                    sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap));
                    return;
                }
                joinInfoResp.getStatusCode();
                String code = joinInfoResp.getCode();
                Log.e("HW-SDK", "加入研究失败 code = " + code + "msg = " + joinInfoResp.getMessage());
                HashMap hashMap2 = new HashMap();
                hashMap2.put("code", code);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap2));
                return;
            case 6:
                // Consent is always reported with code "0" and the whole response under data. The
                // response's own success flag is not checked here.
                InformedConsentResp informedConsentResp = (InformedConsentResp) obj;
                HashMap hashMap3 = new HashMap();
                hashMap3.put("code", "0");
                hashMap3.put("data", informedConsentResp);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap3));
                return;
            case 7:
                // Kind 7 always replies {"code":"100"}, whatever value arrives.
                HashMap hashMap4 = new HashMap();
                hashMap4.put("code", "100");
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap4));
                return;
            default:
                UserSessionResp userSessionResp = (UserSessionResp) obj;
                // On success no reply is sent from this branch. The reply handle moves to the
                // kind-3 join callback, so the caller hears back once, with the join outcome.
                if (userSessionResp.getSuccess()) {
                    Log.e("HW-SDK", "登录成功");
                    // The same reauth token is written to the shared BridgeManager2 config and to
                    // the plugin's study provider config. Both writes happen before join() is
                    // built and subscribed.
                    BridgeManager2.getFirstInstance().getBridgeConfig()
                            .setAccessToken(userSessionResp.getData().getReauthToken());
                    String reauthToken = userSessionResp.getData().getReauthToken();
                    sensorPlugin.studyProjectProvider.bridgeService.bridgeConfig.setAccessToken(reauthToken);
                    // Once signed in, join the study and keep the subscription for later disposal.
                    io.reactivex.Observable task = sensorPlugin.studyProjectProvider.join();
                    LoginCallback joinCallback = new LoginCallback(sensorPlugin, replyHandle, 3);
                    // Errors from join() go to an ErrorCodeMapper built with 27, not to the kind-3
                    // callback.
                    consumer.ErrorCodeMapper errorConsumer = new consumer.ErrorCodeMapper(27);
                    io.reactivex.disposables.Disposable observer = task.subscribe(joinCallback, errorConsumer);
                    sensorPlugin.disposables.add(observer);
                    return;
                }
                userSessionResp.getStatusCode();
                // A failed sign-in forwards the server's code string and ends the flow. No join is
                // attempted.
                String code2 = userSessionResp.getCode();
                Log.e("HW-SDK", "登录失败signIn hwSignIn code = " + code2 + "msg = " + userSessionResp.getMessage());
                HashMap hashMap5 = new HashMap();
                hashMap5.put("code", code2);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap5));
                return;
        }
    }

    /**
     * SDK path: codes here are Integers taken from the status i, so the JSON shows "code":0 rather
     * than "code":"0".
     */
    @Override
    public final void onResponse(int i, Object obj) {
        int callbackKind = this.kind;
        SensorPlugin sensorPlugin = this.plugin;
        channel.MethodResponder replyHandle = this.reply;
        switch (callbackKind) {
            case 0:
                // Kind 0 sends the Integer response itself rather than a JSON string, so obj must
                // be an Integer.
                sensorPlugin.resultSender.sendSuccess(replyHandle, (Integer) obj);
                return;
            case 1:
                byte[] bArr = (byte[]) obj;
                JSON.toJSONString(bArr);
                HashMap hashMap = new HashMap();
                hashMap.put("code", Integer.valueOf(i));
                hashMap.put("data", bArr);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap));
                return;
            case 2:
                // Kind 2 reports only the status as {"code": i}; obj is not read.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("code", Integer.valueOf(i));
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap2));
                return;
            case 4:
                byte[] bArr2 = (byte[]) obj;
                JSON.toJSONString(bArr2);
                HashMap hashMap3 = new HashMap();
                hashMap3.put("code", Integer.valueOf(i));
                hashMap3.put("data", bArr2);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap3));
                return;
            case 5:
                byte[] bArr3 = (byte[]) obj;
                JSON.toJSONString(bArr3);
                HashMap hashMap4 = new HashMap();
                hashMap4.put("code", Integer.valueOf(i));
                hashMap4.put("data", bArr3);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap4));
                return;
            case 8:
                // Kind 8 serializes the status before putting it in the map. As a result, data is
                // a JSON string nested inside the outer JSON that the receiver must parse a second
                // time. The code is 0 whatever i is.
                CollectTaskStatus collectTaskStatus = (CollectTaskStatus) obj;
                HashMap hashMap5 = new HashMap();
                hashMap5.put("code", 0);
                hashMap5.put("data", JSON.toJSONString(collectTaskStatus));
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap5));
                return;
            default:
                // Kinds 1, 4, 5 and this default all produce the same {"code": i, "data": bytes}
                // reply.
                byte[] bArr4 = (byte[]) obj;
                JSON.toJSONString(bArr4);
                HashMap hashMap6 = new HashMap();
                hashMap6.put("code", Integer.valueOf(i));
                hashMap6.put("data", bArr4);
                sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap6));
                return;
        }
    }

    /**
     * Fixes kind at 9, which no case names. Such an instance takes the default branch in both
     * methods: a UserSessionResp in accept, bytes in onResponse.
     */
    public LoginCallback(SensorPlugin sensorPlugin, HwAccountSignInReq hwAccountSignInReq, channel.MethodResponder replyHandle) {
        kind = 9;
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }
}
