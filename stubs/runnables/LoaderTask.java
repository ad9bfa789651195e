// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package runnables;

public class LoaderTask {
    public Object loader;
}
