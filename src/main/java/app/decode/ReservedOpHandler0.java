package app.decode;

import app.util.AppHelpers;
import ops.Operation;

/**
 * Singleton operation whose handler accepts no input. Every call to handle ends in an exception
 * built from the first argument.
 */
public final class ReservedOpHandler0 implements Operation {
    public static final ReservedOpHandler0 INSTANCE = new ReservedOpHandler0();

    static {
        // Runs once, when the class loads. It builds three registration maps, for ids 1 to 3, all
        // in DEFAULT scope.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(1, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(2, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(3, RegistrationScope.DEFAULT)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        // Always throws, so callers never get a normal return.
        throw AppHelpers.throwCastFailure(arg1);
    }
}
