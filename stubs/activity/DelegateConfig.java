// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package activity;

public final class DelegateConfig {
    public static int mode;
}
