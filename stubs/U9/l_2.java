// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package U9;

public class l_2 {
}
