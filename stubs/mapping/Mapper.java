// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package mapping;

/** A shrinker-merged holder of one value; kind chooses the role (a configuration reader, a future's callback). */
public class Mapper {
    public final Object source;
    public final int kind;

    public Mapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
