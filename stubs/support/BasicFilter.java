// Stand-in for a CameraX filter class (not on Maven Central), built with a kind.
package support;

public final class BasicFilter {

    public final int kind;

    public BasicFilter(int kind) {
        this.kind = kind;
    }
}
