// Stand-in for a bundled library's pool settings (renamed by the shrinker; its library is not identified): the constructor app/push2/ResponseSender calls.
package app.cache;

public final class PoolSettings {
    public final int size;
    public final float factor;
    public final boolean flag;
    public final int kind;

    public PoolSettings(int size, float factor, boolean flag, int kind) {
        this.size = size;
        this.factor = factor;
        this.flag = flag;
        this.kind = kind;
    }
}
