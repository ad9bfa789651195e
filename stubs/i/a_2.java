// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package i;

public final class a_2 {
    public static int[] f;
}
