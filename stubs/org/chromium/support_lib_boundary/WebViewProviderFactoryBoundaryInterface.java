// Stand-in for the WebView support library's boundary interfaces (AndroidX WebKit, not on Maven Central): the members app/push2/ResponseSender uses.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
