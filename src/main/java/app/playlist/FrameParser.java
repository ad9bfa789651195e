package app.playlist;

/**
 * The delta-update state a playlist snapshot carries from the server (skipped segments).
 */
public final class FrameParser {
}
