// Stand-in for an interface of a bundled library (renamed by the shrinker; not on Maven Central)
// that push/PushWorker implements: whether it is ready.
package common;

public interface Readiness {

    boolean isReady();
}
