// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package transportbackends;

public interface BackendRegistry {
    TransportBackend get(String name);
}
