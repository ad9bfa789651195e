// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package scanner;

/** The scanner's buffered log of its runs. */
public class ScanLogger {
    public void flush() {
    }
}
