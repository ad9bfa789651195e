// Stand-in for the sqflite plugin's internals (renamed by the shrinker), which no registry serves: the members app/holder/TaggedHolder uses.
package o7;

public interface h_2 {
    void b();

    void c();

    void d(f_2 task);
}
