// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.schema;

public final class SchemaFactory {
    public final int kind;

    public SchemaFactory(int kind) {
        this.kind = kind;
    }
}
