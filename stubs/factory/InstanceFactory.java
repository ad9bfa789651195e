// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// a factory of instances, which push/PushWorker's scheduler role implements.
package factory;

public interface InstanceFactory {

    Object get();
}
