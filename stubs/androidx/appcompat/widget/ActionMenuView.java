// Stand-in for AppCompat (AndroidX is not on Maven Central): the members tasks/DispatchRunnable and app/device/CompositeHandler use.
package androidx.appcompat.widget;

import menu.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter t;
}
