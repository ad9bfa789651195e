// Stand-in for ExoPlayer's audio capabilities (renamed; not on Maven Central): reads them from an
// HDMI audio plug broadcast.
package decoding;

import android.content.Context;
import android.content.Intent;

public final class IntentDecoder {
    private IntentDecoder() {
    }

    /** The supported encodings the broadcast lists (none when it is not an HDMI plug broadcast). */
    public static int[] decode(Context context, Intent intent, Object audioAttributes, Object routedDevice) {
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return new int[0];
        }
        int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
        return encodings == null ? new int[0] : encodings;
    }
}
