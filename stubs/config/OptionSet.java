// Stand-in for CameraX's set of configuration options (CameraX is not on Maven Central).
package config;

public final class OptionSet {

    public final boolean mutable;

    public OptionSet(boolean mutable) {
        this.mutable = mutable;
    }
}
