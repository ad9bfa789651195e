// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

/** The platform's session state callback over an opener; kind chooses the role. */
public final class ConfigStep {
    public final SessionOpener opener;
    public final int kind;

    public ConfigStep(SessionOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
