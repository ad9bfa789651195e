/*
 * Build types, each with an explicit numeric code (0 to 3) that getNumber returns instead of the
 * ordinal.
 */
package app.parcel;

public enum BuildType implements NumberedValue {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int code;

    BuildType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }


}
