// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package tasks;

/** The source of a task that a call's answer completes. */
public class TaskSource {
}
