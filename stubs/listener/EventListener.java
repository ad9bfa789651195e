// Stand-in for the event listener type of the band vendor's DFU library, which no registry serves.
package listener;

public interface EventListener {
    void onEvent(Object event, Object eventData, int eventMask);
}
