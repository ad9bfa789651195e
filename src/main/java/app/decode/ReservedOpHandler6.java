package app.decode;

import app.util.AppHelpers;
import ops.Operation;

/**
 * Singleton operation registered under ids 1 and 2.
 */
public final class ReservedOpHandler6 implements Operation {
    public static final ReservedOpHandler6 INSTANCE = new ReservedOpHandler6();

    static {
        // Runs once, at class load, building two DEFAULT-scope registrations.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(1, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(2, RegistrationScope.DEFAULT)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        // Always throws an exception built from the first argument.
        throw AppHelpers.throwCastFailure(arg1);
    }
}
