package app.format;

/**
 * The encoding of an event's payload, by name ("json", "proto").
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
