package versioning;

/**
 * A version as VersionParser reads it: major.minor.patch and an optional description after "-".
 */
public final class ExtendedSensorFrame {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public ExtendedSensorFrame(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
