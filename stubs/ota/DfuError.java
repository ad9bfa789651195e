// Stand-in for the error type of the band vendor's DFU library, which no registry serves.
package ota;

public class DfuError extends Exception {
    public DfuError(String message) {
        super(message);
    }
}
