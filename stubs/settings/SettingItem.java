// Stand-in for Flutter plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package settings;

import java.util.ArrayList;

public class SettingItem {
    public Listener listener;

    public interface Listener {
        void onResult(ArrayList results);
    }
}
