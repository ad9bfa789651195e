// Stand-in for Flutter engine internals (renamed by the shrinker; the Flutter engine is not on Maven Central): the members app/push2/ResponseSender uses.
package app.render;

import io.flutter.embedding.engine.renderer.l_2;

/** A surface a renderer draws on. */
public interface SurfaceCallback {
    void setSurface(l_2 renderer);

    void hideSurface();

    void showSurface();
}
