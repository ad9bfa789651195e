// Stand-in for a parsed item type of ExoPlayer (not on Maven Central): the type only.
package extractor;

public class ParsedItem {
}
