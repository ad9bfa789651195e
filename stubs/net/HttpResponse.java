// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: an HTTP response;
// the copy constructor builds the response from a builder.
package net;

import java.util.List;
import java.util.Map;

public class HttpResponse {

    public HttpRequest request;

    public int code;

    public String message;

    public String body;

    public Map<String, List<String>> headers;

    public Exception exception;

    public HttpResponse() {
    }

    public HttpResponse(HttpResponse builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
        this.headers = builder.headers;
        this.exception = builder.exception;
    }
}
