// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package metadata;

/** The stream's header info, when the source gave one. */
public class SourceInfo {
}
