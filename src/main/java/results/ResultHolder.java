package results;

/**
 * The outcome of a call (a value or a decode.Failure) as handed to a reply callback.
 */
public final class ResultHolder {
    public final Object value;

    private ResultHolder(Object value) {
        this.value = value;
    }

    public static ResultHolder wrap(Object value) {
        return new ResultHolder(value);
    }
}
