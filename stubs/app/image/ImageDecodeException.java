// Stand-in for ExoPlayer's image decoder exception (not on Maven Central).
package app.image;

import java.io.IOException;

public final class ImageDecodeException extends IOException {

    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
