// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package loaders;

public interface SequentialLoader {
    boolean isAnyActive();

    /** The position of the next load, or Long.MIN_VALUE when loading is finished. */
    long getEarliestTimestamp();

    /** The buffered position, or Long.MIN_VALUE when loading is finished. */
    long getEarliestTimestamp2();

    boolean advanceTo(long positionUs);

    void reevaluateBuffer(long positionUs);
}
