// Stand-in for a bundled library's internals (renamed by the shrinker; its library is not identified), which no registry serves under these names: the members app/holder/PluginHandler uses.
package scheduling;

public class ScheduledHandle {
    public Object cancelled;
    public Object future;
}
