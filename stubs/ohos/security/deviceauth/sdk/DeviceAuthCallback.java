package ohos.security.deviceauth.sdk;

/**
 * Stand-in for the device-auth callback of the vendor OS's trusted-device service, which no registry
 * serves; only what the HiChain code implements, so that it compiles.
 */
public interface DeviceAuthCallback {
    void onFinish(long requestId, int operationCode, String returnData);

    void onError(long requestId, int operationCode, int errorCode, String errorReturn);

    String onRequest(long requestId, int operationCode, String reqParams);

    void onSessionKeyReturned(long requestId, byte[] sessionKey);

    boolean onTransmit(long requestId, byte[] data);
}
