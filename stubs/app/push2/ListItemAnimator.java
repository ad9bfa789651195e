// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.push2;

/** Animates the items of a list. */
public class ListItemAnimator {
}
