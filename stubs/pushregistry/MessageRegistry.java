// Stand-in for a bundled push SDK's internals (renamed; no registry serves it): the members app/camera/TaskRunnable uses.
package pushregistry;

import pushmethods.MessageMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageRegistry {
    public final Map<String, MessageMethod> methods = new LinkedHashMap<>();
}
