/*
 * Delivers the outcome of a push-token request to its ResponseSender listener, either as a result
 * or as an error.
 */
package app.push;

import app.entity.PushResult;
import app.entity.PushTokenResult;
import app.task.ResponseSender;

import android.util.Log;

public final class PushTokenTask {
    public PushResult result;

    public ResponseSender listener;

    public final PushTypeKey typeKey = new PushTypeKey();

    /**
     * Success requires error code 0 and a PushTokenResult. Code 0 with any other result object
     * becomes an internal-error ApiException and is sent as an error. A null listener is treated
     * as a cancelled task, so the outcome is only logged.
     */
    public final void deliverResult(ApiException status, Object result) {
        ResponseSender response = this.listener;
        if (response != null) {
            // 错误码0表示成功
            if (status.errorCode == 0) {
                if (result instanceof PushTokenResult) {
                    response.sendResult((PushTokenResult) result);
                    return;
                }
                status = ErrorEnum.ERROR_INTERNAL_ERROR.toApiException();
            }
            Log.e("GetPushTokenTask", "task execute failed. error:" + status.errorCode);
            this.listener.sendError(status);
        } else {
            Log.e("TaskApiCall", "This Task has been canceled, uri:up_msg_request_push_token");
        }
    }
}
