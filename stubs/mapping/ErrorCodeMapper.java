// Stand-in for Firebase components internals (renamed by the shrinker; not on Maven Central): the type app/task/TaskRunner uses.
package mapping;

public interface ErrorCodeMapper {
}
