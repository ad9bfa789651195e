// Stand-in for CameraX's deferrable surface handle (not on Maven Central): what can be closed.
package surfaces;

public interface ClosableSurface {

    void close();
}
