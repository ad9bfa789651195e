/*
 * Builds a short text trace of the calling methods from the current thread's stack, newest first,
 * as method(File:line) entries joined by "<-".
 */
package app.parcel;

public abstract class CallerTrace {
    public static StringBuffer buildTraceString() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int index;
        int count;
        int traceDepth;
        traceDepth = 0;
        // If no frame belongs to Thread, traceDepth ends at trace.length and the offset below
        // pushes it past the end, so the result is empty.
        for (StackTraceElement element : trace) {
            traceDepth++;
            if (element.getClassName().equals(Thread.class.getName())) {
                break;
            }
        }
        // Start three frames past the Thread frame.
        traceDepth += 3;
        StringBuffer sb = new StringBuffer(320);
        count = 0;
        // Example: with the Thread frame at index 0, traceDepth becomes 1 and then 4, so output
        // starts at index 4.
        index = traceDepth;

        // At most five frames, joined with "<-".
        for (; index < trace.length && count < 5; count++) {
            StackTraceElement element = trace[index];
            if (index > traceDepth) {
                sb.append("<-");
            }
            sb.append(element.getMethodName())
                    .append("(")
                    .append(element.getFileName())
                    .append(":")
                    .append(element.getLineNumber())
                    .append(")");

            index++;
        }
        return sb;
    }
}
