// Stand-in for CameraX's surface provider (not on Maven Central): answers a surface request.
package capture;

public interface SurfaceRequestListener {

    void drawToSurface(SurfaceRequestHandle request);
}
