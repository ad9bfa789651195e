// Stand-in for Flutter engine internals (renamed by the shrinker; the Flutter engine is not on Maven Central): the members app/push2/ResponseSender uses.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

/** The engine's renderer: keeps the listeners told when the first frame is shown. */
public class l_2 {
    public final List listeners = new ArrayList();

    /** Adds a display listener. */
    public void a(Object listener) {
        listeners.add(listener);
    }

    /** Removes a display listener. */
    public void g(Object listener) {
        listeners.remove(listener);
    }
}
