/*
 * Base type for a value that can be read and rebound with a string and callback.
 */
package app.parcel;

public abstract class LabeledValue {
    /**
     * Throws if value is null. For example, describe(5, "count") returns "count value: 5".
     */
    public static String describe(Object value, String label) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return label + " value: " + value;
    }

    public abstract Object getValue();

    public abstract LabeledValue withCallback(String str, callback.Callback callback);
}
