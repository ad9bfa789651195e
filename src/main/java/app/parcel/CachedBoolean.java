/*
 * Holds a single shared Boolean, null until a caller sets it.
 */
package app.parcel;

public abstract class CachedBoolean {
    public static Boolean cachedValue;

}
