// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package work;

/** Held while a task runs; released after it. */
public class Guard {
    public void release() {
    }
}
