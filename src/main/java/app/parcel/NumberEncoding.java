package app.parcel;

/**
 * How a field's integers are written.
 */
public enum NumberEncoding {
    DEFAULT
}
