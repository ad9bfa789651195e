// Stand-in for an ExoPlayer holder of a playlist (not on Maven Central): its items, prepared on
// demand.
package app.pipeline;

import app.source.ItemQueue;

public class Pipeline {

    public final ItemQueue items = new ItemQueue();

    public boolean prepared;

    public void prepareItems() {
        prepared = true;
    }
}
