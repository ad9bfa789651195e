/*
 * Runs the activities of a scheduled task. For each activity it asks the research manager's
 * schedule provider for an Observable, keyed by the activity's resource type and id, and
 * subscribes to it. Each emitted item is checked for a true success flag, and errors are logged
 * through logError. futureTask only logs.
 */
package com.huawei.hiresearch.research;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.bridge.ScheduleActivityInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;
import com.huawei.hiresearch.bridge.model.schedule.Task;
import com.huawei.hiresearch.bridge.schedule.TimeHandler;
import com.huawei.hiresearch.common.log.Logger;

import java.util.Objects;

/**
 * 公共处理器类，用于处理与时间相关的任务
 */
public class CommonHandler implements TimeHandler {
    public static final String TAG = "CommonHandler";

    /**
     * Every error is logged under the method label "exeTask", whichever subscription raised it.
     */
    public static void logError(Throwable error) {
        Logger.e(TAG, "exeTask", "error", error);
    }

    public static void checkSuccess(HttpMessageDataResponse s) {
        // Any response with a null or false success flag throws here, and that error goes to the failure
        // path of the handler.
        Objects.requireNonNull(s.getSuccess());
        if (!Boolean.TRUE.equals(s.getSuccess())) {
            throw new IllegalStateException("response success flag is false");
        }
    }

    /**
     * 执行任务
     *
     * @param task task
     */
    @Override
    public void exeTask(Task task) {
        Logger.d(TAG, "exeTask", "exe task, task resources is" + task.getActivities());
        // A null activity list ends the call, and an empty list runs no iterations, so neither
        // case subscribes to anything.
        if (task.getActivities() == null) {
            return;
        }

        for (ScheduleActivityInfo resource : task.getActivities()) {
            Observable<?> joinTask =
                ResearchManager.getInstance().getScheduleProvider().getResByTypeAndId(resource.getResourceType(), resource.getResourceId());

            // 执行任务，传入处理器
            if (joinTask != null) {
                // An item that is not an HttpMessageDataResponse fails the cast and takes the same
                // error path; the returned Disposable is not kept.
                joinTask.subscribe(s -> checkSuccess((HttpMessageDataResponse) s), CommonHandler::logError);
            }
        }
    }

    /**
     * 处理未来的任务
     *
     * @param task task
     */
    @Override
    public void futureTask(Task task) {
        Logger.d(TAG, "futureTask", "future task, task resources is" + task.getActivities());
    }
}
