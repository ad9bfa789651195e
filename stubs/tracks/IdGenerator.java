// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package tracks;

public class IdGenerator {
    public final String prefix;
    public int trackId = -1;
    public Object formatId;

    public IdGenerator(String prefix) {
        this.prefix = prefix;
    }

    public void generateNewId() {
        trackId++;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId < 0) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
    }
}
