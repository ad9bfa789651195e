// Stand-in for internals of a bundled library (renamed by the shrinker) that the callers do not show, which no registry serves under these names: the members app/holder/TaggedHolder uses.
package A;

public class k {
}
