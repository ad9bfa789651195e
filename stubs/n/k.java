// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package n;

import android.view.MenuItem;

public interface k {
    boolean l(m_2 menu, MenuItem item);

    void n(m_2 menu);
}
