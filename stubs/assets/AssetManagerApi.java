// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the FlutterAssetManager API
// that app/parcel/FlutterAssetManagerSetup registers, with the calls its channels' handlers make.
package assets;

import java.util.List;

import pigeon.PigeonRegistrar;

public abstract class AssetManagerApi {
    public PigeonRegistrar commandMessage;

    public abstract Object instance(List<?> args);

    public abstract Object list(List<?> args);

    public abstract Object getAssetFilePathByName(List<?> args);
}
