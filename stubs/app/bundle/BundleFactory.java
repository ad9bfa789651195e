// Stand-in for ExoPlayer's bundle creator (not on Maven Central): rebuilds a value from its Bundle.
package app.bundle;

import android.os.Bundle;

public interface BundleFactory {

    Bundleable fromBundle(Bundle bundle);
}
