package app.entity;

/**
 * Result of a push service call.
 */
public class PushResult {
}
