/*
 * A DeferredSurface for a given size and format whose provideSurface completes at once with a null
 * result rather than supplying a surface.
 */
package f.core;

import capture.DeferredSurface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import android.util.Size;

public final class CaptureConfigProvider extends DeferredSurface {
    @Override // DeferredSurface
    public final ListenableFuture provideSurface() {
        return Futures.immediateFuture(null);
    }

    public CaptureConfigProvider(Size size, int format) {
        super(size, format);
    }
}
