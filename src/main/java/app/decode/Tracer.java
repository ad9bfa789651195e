package app.decode;

/**
 * Records the start and end times of a traced section under a tag.
 */
public abstract class Tracer {
    public final String tag;

    public Tracer(String tag) {
        this.tag = tag;
    }

    public abstract void recordStart(long startTimeMs);

    public abstract void recordEnd(long endTimeMs);

    public abstract void flush();

    public abstract void close();
}
