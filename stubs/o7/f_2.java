// Stand-in for the sqflite plugin's internals (renamed by the shrinker), which no registry serves: the members app/holder/TaggedHolder uses.
package o7;

public class f_2 {
    public final Runnable b;

    public f_2(Runnable b) {
        this.b = b;
    }
}
