package app.entity;

/**
 * Result of a push token request.
 */
public class PushTokenResult extends PushResult {
}
