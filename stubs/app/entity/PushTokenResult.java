// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.entity;

/**
 * Result of a push token request.
 */
public class PushTokenResult extends PushResult {
}
