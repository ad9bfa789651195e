// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the type f/extras/CreationExtras creates.
package player;

public class ObjectStore {
}
