// Stand-in for a class that the shrinker merged from ML Kit barcode value types and a Firebase datatransport factory (not on Maven Central): the constructors app/push2/ResponseSender calls.
package app.widget;

import java.util.List;

import app.instance.InstanceFactory;
import app.provide.ValueProvider;

/** Keeps the parts it is built from, in the order given. */
public final class ClientRegistry {
    public final Object[] parts;

    /** A calendar event: summary, description, location, organizer, status, start and end. */
    public ClientRegistry(String summary, String description, String location, String organizer, String status,
            Object start, Object end) {
        this.parts = new Object[] {summary, description, location, organizer, status, start, end};
    }

    /** A person's name: formatted, pronunciation, prefix, first, middle, last and suffix. */
    public ClientRegistry(String formattedName, String pronunciation, String prefix, String first, String middle,
            String last, String suffix) {
        this.parts = new Object[] {formattedName, pronunciation, prefix, first, middle, last, suffix};
    }

    /** A contact: name, organization, title, phones, emails, URLs and addresses. */
    public ClientRegistry(ClientRegistry name, String organization, String title, List phones, List emails,
            List urls, List addresses) {
        this.parts = new Object[] {name, organization, title, phones, emails, urls, addresses};
    }

    /** The uploader's factory over the runtime's providers. */
    public ClientRegistry(InstanceFactory contextFactory, ValueProvider registryProvider, ValueProvider storeProvider,
            TripleFactory workSchedulerFactory, ValueProvider executorProvider, ValueProvider guardProvider,
            ValueProvider clockProvider) {
        this.parts = new Object[] {contextFactory, registryProvider, storeProvider, workSchedulerFactory,
                executorProvider, guardProvider, clockProvider};
    }
}
