// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package model;

import java.util.HashMap;

/** A notification message as the client sees it: where a click leads, and its extras. */
public class NotifyContent {
    public int skipType;
    public String skipContent;
    public HashMap extras;
}
