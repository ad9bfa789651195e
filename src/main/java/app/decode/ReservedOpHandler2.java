package app.decode;

import app.util.AppHelpers;
import ops.Operation;

/**
 * Singleton operation registered under ids 1 to 4. Its handle never returns normally.
 */
public final class ReservedOpHandler2 implements Operation {
    public static final ReservedOpHandler2 INSTANCE = new ReservedOpHandler2();

    static {
        // Runs once, at class load, before INSTANCE can be used by other classes.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(1, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(2, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(3, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(4, RegistrationScope.DEFAULT)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        // Always throws, built from the first argument.
        throw AppHelpers.throwCastFailure(arg1);
    }
}
