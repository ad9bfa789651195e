// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package webview;

public class WebViewClientWrapper {
    public PigeonContext api;
}
