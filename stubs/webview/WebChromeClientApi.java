// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the WebChromeClient API
// that app/parcel/WebChromeClientSetup registers, with the calls its channels' handlers make.
package webview;

import java.util.List;

import pigeon.PigeonRegistrar;

public abstract class WebChromeClientApi {
    public PigeonRegistrar registrar;

    public abstract Object pigeon_defaultConstructor(List<?> args);

    public abstract Object setSynchronousReturnValueForOnShowFileChooser(List<?> args);

    public abstract Object setSynchronousReturnValueForOnConsoleMessage(List<?> args);

    public abstract Object setSynchronousReturnValueForOnJsAlert(List<?> args);

    public abstract Object setSynchronousReturnValueForOnJsConfirm(List<?> args);

    public abstract Object setSynchronousReturnValueForOnJsPrompt(List<?> args);
}
