// Stand-in for ExoPlayer's audio attributes (not on Maven Central): it hands out the platform's
// android.media.AudioAttributes.
package app.track;

import android.media.AudioAttributes;

public class AudioAttributesWrapper {
    private final AudioAttributes attributes;

    public AudioAttributesWrapper(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public Platform unwrap() {
        return new Platform(attributes);
    }

    /** The platform attributes. */
    public static final class Platform {
        public final Object attributes;

        Platform(Object attributes) {
            this.attributes = attributes;
        }
    }
}
