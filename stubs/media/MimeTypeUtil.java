package media;

import java.util.Locale;

/**
 * Stand-in for the media player's MIME type helper, which Maven Central doesn't serve.
 */
public final class MimeTypeUtil {
    /**
     * The type in lower case, or null for null.
     */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.US);
    }

    /**
     * Whether the type is an image type.
     */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
