package listlayout;

import android.view.ViewGroup;

/**
 * Stand-in for the list view's child layout parameters (AndroidX, which Maven Central doesn't
 * serve).
 */
public class ListLayoutParams extends ViewGroup.LayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
