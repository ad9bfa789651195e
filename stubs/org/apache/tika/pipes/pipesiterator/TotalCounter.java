// Stand-in for Apache Tika's pipes iterator counter (org.apache.tika:tika-core): the member app/task/TaskRunner's
// call of AsyncProcessor.a reaches.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
