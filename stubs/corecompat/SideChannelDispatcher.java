// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package corecompat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SideChannelDispatcher {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelDispatcher(Context context) {
        this.context = context;
    }
}
