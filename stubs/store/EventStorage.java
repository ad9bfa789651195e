// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// the store of events waiting to be sent.
package store;

public interface EventStorage {
}
