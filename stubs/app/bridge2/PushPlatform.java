// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package app.bridge2;

/** The third-party push platforms the Xiaomi SDK assembles tokens from. */
public enum PushPlatform {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
