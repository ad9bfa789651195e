// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package frames;

import android.media.MediaCodec;

import render.FrameRenderListener;

public class FrameListenerBridge implements MediaCodec.OnFrameRenderedListener {
    public final Object owner;
    public final FrameRenderListener listener;
    public final int kind;

    public FrameListenerBridge(Object owner, FrameRenderListener listener, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    }
}
