// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package webview;

import pigeon.PigeonRegistrar;

public class PigeonContext {
    public PigeonRegistrar registrar;
}
