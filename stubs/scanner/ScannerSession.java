// Stand-in for the bundled mobile_scanner plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package scanner;

import channel.MethodResponder;

/** The scanner, and the method call waiting for its result. */
public class ScannerSession {
    public MethodResponder pendingResult;
}
