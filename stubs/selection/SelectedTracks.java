package selection;

/**
 * Stand-in for the media player's track selection, which Maven Central doesn't serve: how many
 * tracks it holds and whether one is excluded at a given time.
 */
public interface SelectedTracks {
    int length();

    boolean isExcluded(int index, long nowMs);
}
