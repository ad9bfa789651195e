package listlayout;

/**
 * Stand-in for the list view's layout manager (AndroidX, which Maven Central doesn't serve): how
 * many child views it has laid out.
 */
public interface ListLayoutManager {
    int getChildCount();
}
