package app.parcel;

import nullcheck.Assertions;

public abstract class HttpMethodUtils {
    /**
     * The match is case-sensitive, so only "GET" and "HEAD" in capitals count as having no body.
     */
    public static final boolean isBodyAllowed(String method) {
        Assertions.checkParameterNotNull(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
