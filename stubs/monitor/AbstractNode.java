// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members push/PushWorker uses.
// A node of a message's monitoring chain; its JSON has no fields here.
package monitor;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractNode {

    public AbstractNode next;

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
