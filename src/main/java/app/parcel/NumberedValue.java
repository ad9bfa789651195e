package app.parcel;

/**
 * An enum constant with the number it is written as.
 */
public interface NumberedValue {
    int getNumber();
}
