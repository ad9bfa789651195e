// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper and taskrunner/DeferredTask use.
package app.holder;

public enum StatType {
    UploadTinyData,
    SDK_START_ACTIVITY_LIFECYCLE;

    /** The type's name as it is reported. */
    public final String value = name();
}
