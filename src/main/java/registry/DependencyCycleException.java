package registry;

/**
 * Thrown when components depend on each other in a cycle.
 */
public final class DependencyCycleException extends RuntimeException {
    public final int kind;

    public DependencyCycleException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
