// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package jvm;

/** Holds the result a flow collection gives back. */
public class ResultHolder {
    public Object value;
}
