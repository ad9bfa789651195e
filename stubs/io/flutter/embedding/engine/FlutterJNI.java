// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}
