package collect;

/**
 * Stand-in for the media player's read-only list of decoders, which Maven Central doesn't serve:
 * length items, read by index.
 */
public final class IndexedList {
    private final Object[] items;
    public final int length;

    public IndexedList(Object[] items) {
        this.items = items;
        this.length = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
