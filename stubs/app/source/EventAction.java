// Stand-in for the shrinker-merged events of ExoPlayer's media source event dispatcher (not on
// Maven Central): kind 1 tells a listener a load started, 2 that it completed, 0 that it was
// canceled.
package app.source;

import app.drm.DrmEventDispatcher;
import app.receiver.ListenerEvent;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSourceEventListener;

public final class EventAction implements ListenerEvent {

    public final DrmEventDispatcher dispatcher;

    public final LoadEventInfo info;

    public final MediaLoadData data;

    public final int kind;

    public EventAction(DrmEventDispatcher dispatcher, LoadEventInfo info, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        MediaSourceEventListener target = (MediaSourceEventListener) listener;
        switch (kind) {
            case 1:
                target.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data);
                return;
            case 2:
                target.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data);
                return;
            default:
                target.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, data);
        }
    }
}
