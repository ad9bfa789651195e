/*
 * Reports whether a request body is allowed: false only for exactly "GET" or "HEAD", compared
 * case-sensitively.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpMethodUtils {
    public static final boolean isBodyAllowed(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
