// Stand-in for AppCompat (AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package androidx.appcompat.widget;

import o.j_2;

public class ActionMenuView {
    public j_2 t;
}
