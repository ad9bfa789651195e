// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package values;

/** A value that may not be there yet. */
public class ValueHolder {
    public Object value;
}
