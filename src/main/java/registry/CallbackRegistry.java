package registry;

import callback.CallbackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners registered so far, in order.
 */
public final class CallbackRegistry {
    public final List<CallbackAdapter> listeners = new ArrayList<>();

    public void add(CallbackAdapter listener) {
        listeners.add(listener);
    }
}
