// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.calls;

import app.common.SdkSettings;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public final SdkSettings settings;
    public final int kind;

    public ConfigCallable(SdkSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
