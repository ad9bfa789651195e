// Stand-in for ExoPlayer's voice span (not on Maven Central): the speaker's name.
package text;

public final class SpeakerSpan {

    public static final String KEY_NAME = "name";

    public final String name;

    public SpeakerSpan(String name) {
        this.name = name;
    }
}
