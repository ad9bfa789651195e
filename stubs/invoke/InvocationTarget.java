// Stand-in for a type of a bundled library (renamed by the shrinker; not on Maven Central): the target
// of push/PushWorker's invocation role.
package invoke;

public interface InvocationTarget {
}
