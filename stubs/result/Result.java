// Stand-in for a bundled library's internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package result;

/** A status code, and the value that comes with success (code 0). */
public class Result {
    public int code;
    public Object value;
}
