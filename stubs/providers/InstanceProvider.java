// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// a provider of an instance.
package providers;

public interface InstanceProvider {

    Object get();
}
