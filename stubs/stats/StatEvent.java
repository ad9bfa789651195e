// Stand-in for the Xiaomi push SDK's performance report (no registry serves the SDK): the fields app/holder/PushHelper and taskrunner/DeferredTask use.
package stats;

public class StatEvent {
    public int production;
    public int reportType;
    public String clientInterfaceId;
    public int code;
    public long count;
    public long value;
    public String packageName;
    public String sdkVersion;

    /** The group a report is merged in, and the summed total (taskrunner/DeferredTask kind 6). */
    public int category;
    public String name;
    public long total;
}
