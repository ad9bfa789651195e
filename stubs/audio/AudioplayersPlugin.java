// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import android.content.Context;

public class AudioplayersPlugin {
    public Context context;
}
