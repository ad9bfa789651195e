// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: the
// configuration the SDK is started with, of which app/push/PushSdk reads the context.
package app.config;

import android.content.Context;

public class SdkConfig {

    public Context context;
}
