// Stand-in for an HTTP error response of a bundled client (not in the repository): the type only.
package app.http;

public class FrameParser {
}
