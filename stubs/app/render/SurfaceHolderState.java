// Stand-in for Flutter engine internals (renamed by the shrinker; the Flutter engine is not on Maven Central): the members app/push2/ResponseSender uses.
package app.render;

import android.view.View;

import io.flutter.embedding.engine.renderer.l_2;

/** A render surface's view, its renderer and its display listener. */
public class SurfaceHolderState {
    public View view;
    public l_2 renderer;
    public Object listener;
}
