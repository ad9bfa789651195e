// Stand-in for the Flutter engine's reply to one method call (the host, which is not here).
package channel;

public interface MethodResponder {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
