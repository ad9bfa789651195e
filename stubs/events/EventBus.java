// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package events;

/** The push client's event bus, shared by the nodes handling a command. */
public class EventBus {
}
