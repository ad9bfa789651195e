// Stand-in for the Xiaomi push SDK's performance report (no registry serves the SDK): the fields app/holder/PushHelper sets.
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
}
