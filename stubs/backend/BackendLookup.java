// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// the registry of the backends events are sent to.
package backend;

public interface BackendLookup {
}
