// Stand-in for the Flutter engine's keyboard manager (no registry serves the engine): told of a
// key event no responder handled.
package shared;

import android.view.KeyEvent;

public interface KeyboardHandler {

    void onUnhandled(KeyEvent event);
}
