// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package app.bridge2;

import android.content.Context;

import java.util.HashMap;

public final class PushParamsBuilder {
    private PushParamsBuilder() {
    }

    /** The sync parameters of the platform's token; no platform token is kept here, so none. */
    public static HashMap build(Context context, PushPlatform platform) {
        return new HashMap();
    }
}
