package media;

/**
 * Stand-in for the media player's track format, which Maven Central doesn't serve: built from a
 * FormatBuilder.
 */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
    }
}
