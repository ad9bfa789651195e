package app.decode;

import app.util.AppHelpers;
import ops.Operation;

/**
 * Singleton operation registered under ids 1, 2, 4, 5 and 6; id 3 is absent.
 */
public final class ReservedOpHandler3 implements Operation {
    public static final ReservedOpHandler3 INSTANCE = new ReservedOpHandler3();

    static {
        // Five registrations are built here, all in DEFAULT scope, each wrapped to be
        // unmodifiable.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(1, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(2, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(4, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(5, RegistrationScope.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(RegistrationKey.class, new OperationRegistration(6, RegistrationScope.DEFAULT)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        // Always throws an exception built from the first argument, whatever the second argument
        // holds.
        throw AppHelpers.throwCastFailure(arg1);
    }
}
