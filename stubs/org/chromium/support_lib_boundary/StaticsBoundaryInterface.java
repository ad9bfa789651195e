// Stand-in for the WebView support library's boundary interfaces (AndroidX WebKit, not on Maven Central): the type app/push2/ResponseSender returns.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
