// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the ClientCertRequest API
// that app/parcel/ClientCertRequestApi registers, with the calls its channels' handlers make.
package webview;

import java.util.List;

import pigeon.PigeonRegistrar;

public abstract class ClientCertRequestDelegate {
    public PigeonRegistrar commandMessage;

    public abstract Object cancel(List<?> args);

    public abstract Object ignore(List<?> args);

    public abstract Object proceed(List<?> args);
}
