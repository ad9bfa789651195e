/*
 * Plain holder for a request's content string and its long timestamp.
 */
package app.push;

public final class RequestInfo {
    public String content;

    public long timestamp;

}
