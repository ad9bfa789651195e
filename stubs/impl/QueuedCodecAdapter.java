// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import codecs.CodecCallbackHandler;
import shared.PlaybackContext;

public class QueuedCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final CodecCallbackHandler callbackHandler;
    public final PlaybackContext playbackContext;

    public QueuedCodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecCallbackHandler callbackHandler,
                              PlaybackContext playbackContext) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.callbackHandler = callbackHandler;
        this.playbackContext = playbackContext;
    }

    public static void configureAdapter(QueuedCodecAdapter adapter, MediaFormat format, Surface surface,
                                        MediaCrypto crypto, int flags) {
        // Only configures the codec in this stub; ExoPlayer's asynchronous adapter also attaches
        // its callback handler to the codec before configuring and then starts the codec.
        adapter.codec.configure(format, surface, crypto, flags);
    }

    public void release() {
        codec.release();
        callbackThread.quit();
    }
}
