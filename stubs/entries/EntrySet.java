// Stand-in for a class of a bundled library (renamed by the shrinker; not on Maven Central) that
// push/PushWorker keeps flags for: its number of entries.
package entries;

public class EntrySet {

    public int size;
}
