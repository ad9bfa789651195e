// Stand-in for a class of a bundled library that is not in the repository: start and stop hooks
// that do nothing.
package handlers;

import app.task.TaskCallback;

public final class NoOpHandler implements TaskCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
