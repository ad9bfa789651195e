package app.parcel;

public @interface EncodeTarget {
}
