// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper and app/worker/WorkerHandler use.
package app.bridge2;

/** The Xiaomi push actions whose token sync state is kept under their name. */
public enum PushAction {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}
