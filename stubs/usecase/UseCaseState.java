// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package usecase;

public class UseCaseState {
    public boolean active;
    public boolean attached;
}
