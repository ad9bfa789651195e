// Stand-in for the band vendor's DFU library, which no registry serves: the state its listeners
// share, the plugin they report to and whether an update is running.
package callbacks;

public class CallbackHolder {
    public Object plugin;
    public boolean busy;
}
