// Stand-in for the Flutter engine's pending key event (no registry serves the engine): how many
// responders still have to answer, whether one handled it, and who hears of it otherwise.
package keyevents;

public final class EventCallbackBuilder {

    public int pendingCount;

    public boolean handled;

    public Object handler;

    public Object keyEvent;
}
