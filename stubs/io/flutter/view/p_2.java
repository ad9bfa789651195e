// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these
// names: an attribute of an accessibility string, from a to b, of the kind c.
package io.flutter.view;

public class p_2 {

    public int a;

    public int b;

    public Enum<?> c;
}
