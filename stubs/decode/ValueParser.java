// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package decode;

/** Reads a status number from the service's answer; 0 when it is not a number. */
public final class ValueParser {
    private ValueParser() {
    }

    public static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
