// Stand-in for a CameraX completer holder (not on Maven Central), built with a kind.
package support;

public final class Completer {

    public final int kind;

    public Completer(int kind) {
        this.kind = kind;
    }
}
