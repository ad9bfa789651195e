// Stand-in for the bundled mobile_scanner plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package scanner;

public class AlreadyStartedException extends Exception {
}
