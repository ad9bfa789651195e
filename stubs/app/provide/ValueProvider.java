// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.provide;

/** A provider of one value of the runtime's component graph. */
public interface ValueProvider {
}
