/*
 * Serves two roles. As an InstanceFactory it builds a registrar from a DependencyContainer's
 * PreloadRegistration entries. As a FailureListener it reports preload failures through
 * MobileVisionBase's logger, and MobileVisionBase's constructor registers INSTANCE for that role.
 */
package mlkit.vision;

import container.DependencyContainer;

import core.InstanceFactory;

import inject.Dependency;
import inject.FailureListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadRegistrar implements InstanceFactory, FailureListener {

    public static final ModelPreloadRegistrar INSTANCE = new ModelPreloadRegistrar();
    public static final ModelPreloadRegistrar SECOND_INSTANCE = new ModelPreloadRegistrar();

    @Override
    public Object create(DependencyContainer container) {
        Set preloadRegistrars = container.getAll(Dependency.of(PreloadRegistration.class));

        ModelPreloadRegistrar registrar = new ModelPreloadRegistrar();
        HashMap<String, Object> registeredModels = new HashMap<>();
        HashMap<String, Object> preloadTasks = new HashMap<>();

        Iterator iterator = preloadRegistrars.iterator();
        // Any registration present fails the type check.
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }

        // Only an empty set of registrations reaches this point, and it yields a fresh registrar
        // rather than one of the shared instances.
        return registrar;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is passed to the logger with a fixed message and not rethrown, so a failed
        // preload does not propagate to the caller.
        MobileVisionBase.LOGGER.B("MobileVisionBase", "Error preloading model resource", exception);
    }
}
