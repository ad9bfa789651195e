// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package presenter;

public class PresenterState {
}
