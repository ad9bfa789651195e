// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// a provider of an instance made when first asked for.
package inject;

public interface LazyProvider {

    Object get();
}
