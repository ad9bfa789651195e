// Stand-in for the Flutter engine's method call handler (the host, which is not here).
package channel;

public interface MethodHandler {
    void onMethodCall(MethodCall call, MethodResponder result);
}
