/*
 * Declares a single operation that turns a raw List into an Object result.
 */
package app.process;

import java.util.List;

public interface ListProcessor {
    Object process(List list);
}
