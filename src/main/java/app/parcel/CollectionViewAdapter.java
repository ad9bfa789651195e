package app.parcel;

public final class CollectionViewAdapter extends AbstractMapView {
    public final int kind;
    public final MapStorage source;

    /**
     * kind 0 yields keys, kind 1 yields entries, and any other kind yields values.
     */
    public CollectionViewAdapter(MapStorage primary, int kind) {
        super(primary);
        this.kind = kind;
        this.source = primary;
    }

    @Override // app.parcel.AbstractMapView
    public final Object getElement(int value) {
        switch (this.kind) {
            case 0:
                Object obj = MapStorage.SENTINEL;
                // An index outside the array throws ArrayIndexOutOfBoundsException.
                return this.source.keyArray()[value];
            case 1:
                // A new StorageEntry is made on every call.
                return new StorageEntry(this.source, value);
            default:
                Object obj2 = MapStorage.SENTINEL;
                return this.source.valueArray()[value];
        }
    }
}
