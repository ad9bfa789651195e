package com.huawei.hiresearch.bridge.schedule;

import com.huawei.hiresearch.bridge.model.schedule.Task;

/**
 * Handles the tasks of a schedule when its alarm goes off.
 */
public interface TimeHandler {
    /**
     * A task whose time window is open now.
     *
     * @param task the task
     */
    void exeTask(Task task);

    /**
     * A task whose window opens later.
     *
     * @param task the task
     */
    void futureTask(Task task);
}
