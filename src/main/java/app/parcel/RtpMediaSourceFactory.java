package app.parcel;

import android.net.Uri;

import app.media.MediaSource;

import java.util.Collections;
import java.util.Locale;

public abstract class RtpMediaSourceFactory {
    /**
     * Locale.US keeps the port in ASCII digits; the URI always names host 0.0.0.0.
     */
    public static MediaSource createRtpSource(int port) {
        return new MediaSource(Uri.parse(String.format(Locale.US, "rtp://0.0.0.0:%d", Integer.valueOf(port))), 1, null, Collections.emptyMap(), 0L, -1L, null, 0);
    }
}
