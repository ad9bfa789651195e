package app.push;

/**
 * 服务调用结果回调接口
 */
public interface ResultCallback2 {

    /**
     * 执行失败
     *
     * @param errCode 错误码
     * @param errMsg  失败原因
     */
    void onFailure(int errCode, String errMsg);

    /**
     * 执行成功
     *
     * @param result 执行成功返回的数据
     */
    void onSuccess(Object result);
}
