// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package viewfactory;

import android.content.Context;

import io.flutter.plugin.platform.f_2;
import messaging.MessageEncoder;

public abstract class ViewFactory {
    public MessageEncoder argsCodec;

    public abstract f_2 create(Context context, Object args);
}
