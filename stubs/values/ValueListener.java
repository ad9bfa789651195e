// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package values;

/** Told the value once it is there. */
public interface ValueListener {
    void onValue(Object value);
}
