// Stand-in for an interface of a bundled HTTP client (not in the repository): the status an error
// response maps to.
package app.http;

public interface ForbiddenStatusSource {

    Object getForbiddenStatus(FrameParser errorResponse);
}
