/*
 * Stores a message and a kind. fail never returns normally: it throws FailureException with the
 * message and code 4 whatever the kind, while toString depends on kind.
 */
package app.camera;

import errors.FailureException;

import supply.SensorSession;

public final class ThrowingSupplier implements SensorSession {
    public final int kind;
    public final String message;

    public ThrowingSupplier(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override
    public Object fail() {
        switch (this.kind) {
            case 1:
                throw new FailureException(this.message, 4);
            default:
                throw new FailureException(this.message, 4);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Kind 3 prints the message in angle brackets, for example "<busy>"; other kinds
                // use Object.toString.
                return "<" + this.message + ">";
            default:
                return super.toString();
        }
    }
}
