// Stand-in for Flutter plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package channels;

public class ChannelSession {
    public Object state;
}
