// Stand-in for a supplier interface of a bundled library (not in the repository).
package supply;

public interface SensorSession {

    /** Supplies the value, or throws. */
    Object fail();
}
