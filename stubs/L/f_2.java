// Stand-in for an obfuscated class of a bundled library whose real name is lost; only the
// constructor constants/DefaultPool calls.
package L;

public final class f_2 {

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
