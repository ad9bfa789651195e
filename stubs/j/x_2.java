// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package j;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class x_2 {
    public ViewGroup A;
    public View C;
    public boolean H;
    public Rect e1;
    public Rect f1;
    public Context k;
    public View v;
}
