package media;

/**
 * Stand-in for the media player's format builder, which Maven Central doesn't serve: the sample
 * type of the format to build.
 */
public final class FormatBuilder {
    public String sampleMimeType;
}
