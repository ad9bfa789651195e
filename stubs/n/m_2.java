// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses; a Menu, as app/push2/ResponseSender hands it to the window.
package n;

import android.view.Menu;

public abstract class m_2 implements Menu {
}
