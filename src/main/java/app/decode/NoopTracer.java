/*
 * Tracer whose start, end, flush and close methods all do nothing, so callers can trace
 * unconditionally.
 */
package app.decode;

public final class NoopTracer extends Tracer {
    /**
     * Shared instance; its tag passes straight to the Tracer constructor.
     */
    public static final NoopTracer DISABLED = new NoopTracer("unusedTag");

    @Override
    public final void recordStart(long startTimeMs) {}

    @Override
    public final void recordEnd(long endTimeMs) {}

    @Override
    public final void flush() {}

    @Override
    public final void close() {}

    public NoopTracer(String str) {
        super(str);
    }
}
