// Stand-in for ExoPlayer extractor internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package C3;

public interface m_2 {
    w_2 q_3(int id, int type);

    void g();

    void C(t_2 seekMap);
}
