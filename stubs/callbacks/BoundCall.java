// Stand-in for Play services' remote call of an API (not on Maven Central; a shrinker-merged lambda
// holder): the value it carries and the kind of call.
package callbacks;

public class BoundCall {

    public final Object value;

    public final int kind;

    public BoundCall(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
