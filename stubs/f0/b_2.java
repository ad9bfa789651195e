// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package f0;

public final class b_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private b_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static b_2 a(int left, int top, int right, int bottom) {
        return new b_2(left, top, right, bottom);
    }
}
