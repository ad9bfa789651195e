/*
 * Start and stop callbacks, plus one shared handler instance as a constant.
 */
package app.task;

public interface TaskCallback {
	public abstract void onStart();
	public abstract void onStop();

	handlers.NoOpHandler EMPTY_HANDLER = new handlers.NoOpHandler();
}
