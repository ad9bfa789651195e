// Stand-in for an ExoPlayer media source holder (not on Maven Central): its playlist.
package app.source;

public class MediaSourceWrapper {

    public final ItemQueue items = new ItemQueue();

    public ItemQueue getItems() {
        return items;
    }
}
