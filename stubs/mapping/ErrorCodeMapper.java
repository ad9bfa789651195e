// Stand-in for Firebase components internals (renamed by the shrinker; not on Maven Central): the type app/task/TaskRunner uses, with the call it makes.
package mapping;

import inject.ValueSource;

public interface ErrorCodeMapper {
    void handle(ValueSource provider);
}
