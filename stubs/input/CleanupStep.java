// Stand-in for a Flutter engine internal (renamed by the shrinker; no registry serves the engine): the
// members app/camera/ActionAdapter uses.
package input;

public class CleanupStep {
    public Object callback;
}
