package app.media;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the media player's data spec, which Maven Central doesn't serve: where and how to
 * read a stream (uri, HTTP method, body, headers, position, length, cache key, flags), as given.
 */
public final class MediaSource {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public MediaSource(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length,
            String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
