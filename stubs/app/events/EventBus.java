// Stand-in for Firebase's event subscriber (Firebase is not on Maven Central): it keeps the handlers
// subscribed to it.
package app.events;

import app.function.ResultConsumer;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<ResultConsumer> handlers = new ArrayList<>();

    public synchronized void subscribe(ResultConsumer handler) {
        handlers.add(handler);
    }
}
