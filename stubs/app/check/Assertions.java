// Stand-in for ExoPlayer's bundle list helper (not on Maven Central): rebuilds each bundle of a
// list with a factory.
package app.check;

import android.os.Bundle;

import app.bundle.BundleFactory;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Assertions {

    private Assertions() {
    }

    public static ImmutableList mapBundles(BundleFactory factory, List bundles) {
        ImmutableList.Builder<Object> out = ImmutableList.builder();
        for (Object bundle : bundles) {
            out.add(factory.fromBundle((Bundle) bundle));
        }
        return out.build();
    }
}
