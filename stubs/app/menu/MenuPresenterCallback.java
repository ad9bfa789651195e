// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/push2/ResponseSender uses.
package app.menu;

import n.m_2;

public interface MenuPresenterCallback {
    void setMenu(m_2 menu, boolean allMenusAreClosing);

    boolean openMenu(m_2 subMenu);
}
