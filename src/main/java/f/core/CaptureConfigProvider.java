package f.core;

import capture.DeferredSurface;

import futures.ImmediateFutures;

import concurrent.FutureResult;

import android.util.Size;

public final class CaptureConfigProvider extends DeferredSurface {
    @Override // DeferredSurface
    public final FutureResult provideSurface() {
        return ImmediateFutures.EMPTY;
    }

    public CaptureConfigProvider(Size size, int format) {
        super(size, format);
    }
}
