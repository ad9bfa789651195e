// Stand-in for the load-error event of ExoPlayer's media source event dispatcher (not on Maven
// Central).
package app.source;

import app.drm.DrmEventDispatcher;
import app.receiver.ListenerEvent;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSourceEventListener;

public final class ErrorEventAction implements ListenerEvent {

    public final DrmEventDispatcher dispatcher;

    public final LoadEventInfo info;

    public final MediaLoadData data;

    public final IOException error;

    public final boolean wasCanceled;

    public ErrorEventAction(DrmEventDispatcher dispatcher, LoadEventInfo info, MediaLoadData data,
            IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        ((MediaSourceEventListener) listener).onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, info,
                data, error, wasCanceled);
    }
}
