// Stand-in for CameraX's extendable builder (not on Maven Central): its mutable configuration.
package support;

import app.events.MutableConfig;

public interface ConfigBuilder {

    MutableConfig getMutableConfig();
}
