// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these
// names: an accessibility string attribute giving the locale d.
package io.flutter.view;

public class n_2 extends p_2 {

    public String d;
}
