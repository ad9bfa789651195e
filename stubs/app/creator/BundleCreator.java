// Stand-in for ExoPlayer's bundle creator of a format (not on Maven Central).
package app.creator;

import app.bundle.BundleFactory;

public interface BundleCreator extends BundleFactory {
}
