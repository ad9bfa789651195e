// Stand-in for the Meizu push SDK's internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package work;

public class MessageEvent {
}
