package app.parcel;

/**
 * A key that a {@link KeyWrapper} wraps; wrappers of equal keys are equal.
 */
public class Key {
}
