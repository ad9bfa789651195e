// Stand-in for connectivity_plus internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package connectivity;

public class Connectivity {
    public Object manager;
}
