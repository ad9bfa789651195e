// Stand-in for the Flutter engine's event sink of an event channel (the host, which is not here).
package channel;

public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
