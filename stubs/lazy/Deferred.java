// Stand-in for Firebase components internals (renamed by the shrinker; not on Maven Central): the members app/task/TaskRunner uses.
package lazy;

import inject.ValueSource;
import mapping.ErrorCodeMapper;

/** A provider set at most once, with the handler waiting for it. */
public class Deferred {
    public static final ValueSource EMPTY = () -> null;

    public ValueSource provider = EMPTY;
    public ErrorCodeMapper handler;
}
