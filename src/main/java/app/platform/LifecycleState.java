package app.platform;

/**
 * This enum tracks the app lifecycle state.
 */
public enum LifecycleState {
  /**
   * Names are sent lowercased as "AppLifecycleState.<name>", so renaming a constant changes the
   * message.
   */
  DETACHED,

  RESUMED,

  INACTIVE,

  HIDDEN,

  PAUSED;
}
