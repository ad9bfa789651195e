// Stand-in for AndroidX AppCompat internals (Google Maven only), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package recreate;

/** The token of the activity being recreated. */
public class ValueBox {
    public Object value;
}
