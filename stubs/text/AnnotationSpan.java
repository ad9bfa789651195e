// Stand-in for ExoPlayer's ruby span (not on Maven Central): an annotation text and its position.
package text;

public final class AnnotationSpan {

    public static final String KEY_TEXT = "rubyText";
    public static final String KEY_POSITION = "position";

    public final String text;

    public final int position;

    public AnnotationSpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
