package listlayout;

/**
 * Stand-in for the list view's state (AndroidX, which Maven Central doesn't serve): how many items
 * the list holds.
 */
public interface ListState {
    int getItemCount();
}
