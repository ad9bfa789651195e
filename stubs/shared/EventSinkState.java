// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package shared;

/** The event sink of a stream while one listens, or null. */
public class EventSinkState {
    public Object sink;

    /** Tells the state's listeners of a change of the sink; this stand-in has none. */
    public void update() {
    }
}
