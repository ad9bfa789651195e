package app.decode;

import app.util.AppHelpers;
import ops.Operation;

/**
 * Singleton operation registered under id 1. Its handle never returns normally.
 */
public final class ReservedOpHandler1 implements Operation {
    public static final ReservedOpHandler1 INSTANCE = new ReservedOpHandler1();

    static {
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(1, RegistrationScope.DEFAULT)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        // Always throws, built from the first argument.
        throw AppHelpers.throwCastFailure(arg1);
    }
}
