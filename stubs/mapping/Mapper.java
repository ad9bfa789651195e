// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep and taskrunner/Futures use.
package mapping;

import config.SurfaceConfig;

import futures.ResultCallback;

/** A shrinker-merged holder of one value; kind chooses the role (a configuration reader, a future's callback). */
public class Mapper implements ResultCallback<Object> {
    public final Object source;
    public final int kind;

    public Mapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** As a future's callback (kind 14, taskrunner/DeferredTask kind 0), completes the completer held in source. */
    @Override
    public void onSuccess(Object value) {
        ((SurfaceConfig) source).onSuccess(value);
    }

    @Override
    public void onFailure(Throwable error) {
        ((SurfaceConfig) source).onFailure(error);
    }
}
