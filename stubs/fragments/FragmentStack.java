// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package fragments;

import android.content.Context;

import app.bridge2.MultiRoleHelper;

public class FragmentStack {
    public Host host;
    public FragmentNode parentNode;
    public MultiRoleHelper lifecycleDispatcher;

    /** What the fragments are hosted in. */
    public static class Host {
        public Context context;
    }
}
