package app.parcel;

public abstract class LabeledValue {
    /**
     * value must be non-null. A null label is concatenated as the text "null".
     */
    public static String describe(Object value, String label) {
        checks.Assertions.checkParameter(value, "value");
        return label + " value: " + value;
    }

    public abstract Object getValue();

    public abstract LabeledValue withCallback(String str, functions.Callback callback);
}
