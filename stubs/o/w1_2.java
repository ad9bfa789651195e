// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package o;

public class w1_2 {
    public Object a;
    /** The build type and the options of the log event (taskrunner/DeferredTask kind 14). */
    public Object value;
    public Object extra;
}
