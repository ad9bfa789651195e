// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package io.flutter.plugins.localauth;

public class f_2 {
}
