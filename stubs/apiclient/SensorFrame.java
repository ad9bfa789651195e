// Stand-in for Play services' API client base (not on Maven Central): keeps what it is given; the
// calls it submits go nowhere, as there is no Play services here.
package apiclient;

import android.content.Context;

import app.holder.PluginHandler;

import calls.TaskSpec;

import tasks.Task;

public abstract class SensorFrame {

    public final Context context;

    public final PluginHandler api;

    public final ApiOptions options;

    public final ClientConfig config;

    public SensorFrame(Context context, PluginHandler api, ApiOptions options, ClientConfig config) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.config = config;
    }

    public Task submitTask(int method, TaskSpec call) {
        return null;
    }
}
