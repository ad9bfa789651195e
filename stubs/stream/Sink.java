// Stand-in for a bundled library's stream (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package stream;

public interface Sink {
    void emit(Object value);
}
