// Stand-in for Apache Tika's async processor (org.apache.tika:tika-core): its counting thread body, which the shrinker
// renamed to a; Tika's own class has no member of that name (it is a private lambda there), so the served library
// can't take this call. The member app/task/TaskRunner uses.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    /** Starts the counter's count of the items to process. */
    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
