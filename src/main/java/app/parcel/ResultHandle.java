package app.parcel;

/**
 * A field's EncodeTarget property: its tag number and how its integers are written.
 */
public final class ResultHandle {
    public final int tag;
    public final NumberEncoding intEncoding;

    public ResultHandle(int tag, NumberEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
