// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package n;

public class m_2 {
}
