// Stand-in for Play services' builder of an API call (not on Maven Central): the features it needs,
// whether it resolves by itself, and the call it runs.
package calls;

import callbacks.BoundCall;

import feature.ApiFeature;

public class TaskSpec {

    public ApiFeature[] features;

    public boolean autoResolve;

    public BoundCall runner;

    public static TaskSpec create() {
        return new TaskSpec();
    }

    public TaskSpec build() {
        return this;
    }
}
