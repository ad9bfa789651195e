// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: an HTTP request;
// the copy constructor builds the request from a builder.
package net;

public class HttpRequest {

    public String url;

    public int connectTimeout;

    public int readTimeout;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest(HttpRequest builder) {
        this.url = builder.url;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }
}
