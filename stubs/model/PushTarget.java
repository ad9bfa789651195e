// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package model;

/** A notification item of a pushed message. */
public class PushTarget {
    public boolean showOnForeground;
    public int targetType;
    public String target;
}
