package orientation;

import android.view.View;

/**
 * Stand-in for the list view's orientation helper (AndroidX, which Maven Central doesn't serve):
 * a view's measured width and height along the layout, and the space available.
 */
public interface EdgeHelper {
    int measureWidth(View view);

    int measureHeight(View view);

    int getFlags();
}
