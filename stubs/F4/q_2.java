// Stand-in for an obfuscated class of a bundled library whose real name is lost; only the
// constructor constants/SharedPool calls.
package F4;

public final class q_2 {

    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }
}
