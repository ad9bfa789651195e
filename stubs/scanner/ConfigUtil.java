// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package scanner;

/** Builds the logged form of the scanner's options. */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static Object build(Object config) {
        return null;
    }
}
