// Stand-in for ExoPlayer's media format (not on Maven Central): kept as the bundle it came from.
package app.bundle;

import android.os.Bundle;

import app.creator.BundleCreator;

public final class Format implements Bundleable {

    public static final BundleCreator bundleCreator = Format::new;

    public final Bundle bundle;

    public Format(Bundle bundle) {
        this.bundle = bundle;
    }
}
