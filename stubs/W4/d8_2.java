// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

public class d8_2 {
    public Boolean f;
    public boolean h;
}
