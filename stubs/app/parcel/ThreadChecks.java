// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package app.parcel;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void check() {
    }
}
