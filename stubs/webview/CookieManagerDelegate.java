// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the CookieManager API
// that app/parcel/CookieManagerApi registers, with the calls its channels' handlers make.
package webview;

import java.util.List;

import pigeon.PigeonRegistrar;

public abstract class CookieManagerDelegate {
    public PigeonRegistrar commandMessage;

    public abstract Object instance(List<?> args);

    public abstract Object setCookie(List<?> args);

    public abstract Object removeAllCookies(List<?> args);

    public abstract Object setAcceptThirdPartyCookies(List<?> args);
}
