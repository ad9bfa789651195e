// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package bridge;

public class MessageChannelInfo {
    public Object codec;
}
