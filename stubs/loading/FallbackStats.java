package loading;

/**
 * Stand-in for the media player's load-error fallback counts, which Maven Central doesn't serve:
 * locations, excluded locations, tracks, excluded tracks and a fallback type, as given.
 */
public final class FallbackStats {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;
    public final int fallbackType;

    public FallbackStats(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks,
            int numberOfExcludedTracks, int fallbackType) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
        this.fallbackType = fallbackType;
    }
}
