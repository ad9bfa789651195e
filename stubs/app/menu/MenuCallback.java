// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/push2/ResponseSender uses.
package app.menu;

import android.view.MenuItem;

import n.m_2;

public interface MenuCallback {
    boolean handleMenuItem(m_2 menu, MenuItem item);

    void notifyMenuClosed(m_2 menu);
}
