package app.parcel;

import java.io.Serializable;

/**
 * Empty serializable type with no fields or methods of its own.
 */
public final class SerialFallback implements Serializable {
}
