// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.widget;

import app.instance.InstanceFactory;
import app.provide.ValueProvider;
import app.schema.SchemaFactory;

public final class TripleFactory {
    public final InstanceFactory contextFactory;
    public final ValueProvider storeProvider;
    public final SchemaFactory schemaFactory;

    public TripleFactory(InstanceFactory contextFactory, ValueProvider storeProvider, SchemaFactory schemaFactory) {
        this.contextFactory = contextFactory;
        this.storeProvider = storeProvider;
        this.schemaFactory = schemaFactory;
    }
}
