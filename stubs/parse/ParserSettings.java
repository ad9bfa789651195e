// Stand-in for ExoPlayer's subtitle parser settings (not on Maven Central): the default.
package parse;

public final class ParserSettings {

    public static final ParserSettings DEFAULT = new ParserSettings();
}
