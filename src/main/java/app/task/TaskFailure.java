/*
 * Checked exception that wraps a cause and records the Session it concerns.
 */
package app.task;

import model.Session;

public final class TaskFailure extends Exception {
    public final Session owner;

    public TaskFailure(Exception cause, Session owner) {
        super(cause);
        this.owner = owner;
    }
}
