package com.huawei.hiresearch.bridge.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hiresearch.bridge.model.schedule.ScheduleTask;
import com.huawei.hiresearch.common.utli.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The alarm of one schedule strategy: an AlarmManager broadcast (action = strategy id) at the start
 * of the next task; when it goes off, the tasks whose window is open go to the handlers, and a
 * looping schedule moves them on by their interval and sets the next alarm.
 */
public class TimeTask<T extends ScheduleTask> {

    public Context mContext;

    public final String action;

    public final int requestCode;

    public final String taskType;

    public final List<TimeHandler> handlers = new ArrayList<>();

    public List<T> tasks = new ArrayList<>();

    public boolean looper;

    public TimeTaskReceiver receiver;

    private long lastRunTime;

    public TimeTask(Context context, String action, int requestCode, String taskType) {
        this.mContext = context;
        this.action = action;
        this.requestCode = requestCode;
        this.taskType = taskType;
    }

    public void addHandler(TimeHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public void setTasks(List<T> tasks) {
        this.tasks = tasks;
    }

    public String getTaskType() {
        return taskType;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    /**
     * Runs the tasks once, at the first task's start.
     */
    public void startOnceTask() {
        startLooperTask(false);
    }

    /**
     * Runs the tasks at each start, moving them on by their interval.
     *
     * @param looper whether the schedule repeats
     */
    public void startLooperTask(boolean looper) {
        this.looper = looper;
        lastRunTime = 0;
        register();
        setEnabled(true);
    }

    public void stopLooper() {
        looper = false;
        setEnabled(false);
        if (receiver != null && mContext != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void onColse() {
        handlers.clear();
        tasks.clear();
    }

    /**
     * Sets the alarm at the next task's start (enabled), or cancels it.
     *
     * @param enabled whether the alarm is set
     */
    public void setEnabled(boolean enabled) {
        if (mContext == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        T next = nextTask();
        if (enabled && next != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.getStartTime(), pendingIntent);
        }
    }

    private T nextTask() {
        T next = null;
        long now = System.currentTimeMillis();
        for (T task : tasks) {
            // a task without interval is not moved on, so once run it is not chosen again
            if (task.getEndTime() >= now && (task.getInterval() > 0 || task.getStartTime() > lastRunTime)
                    && (next == null || task.getStartTime() < next.getStartTime())) {
                next = task;
            }
        }
        return next;
    }

    private void register() {
        if (receiver == null && mContext != null) {
            receiver = new TimeTaskReceiver();
            receiver.timeTask = this;
            mContext.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Hands the open tasks to the handlers and the later ones as future tasks; a looping schedule
     * moves the run tasks on by their interval.
     */
    void runTasks() {
        long now = System.currentTimeMillis();
        lastRunTime = now;
        for (T task : tasks) {
            for (TimeHandler handler : handlers) {
                if (task.getStartTime() <= now && now <= task.getEndTime()) {
                    handler.exeTask(task);
                } else if (task.getStartTime() > now) {
                    handler.futureTask(task);
                }
            }
            if (looper && task.getInterval() > 0 && task.getStartTime() <= now) {
                task.setStartTime(task.getStartTime() + task.getInterval());
                task.setEndTime(task.getEndTime() + task.getInterval());
            }
        }
    }

    public class TimeTaskReceiver extends BroadcastReceiver {

        /**
         * onReceive dereferences this field, so it must be assigned before any broadcast reaches
         * the receiver.
         */
        public TimeTask<T> timeTask;

        @Override
        public void onReceive(Context context, Intent intent) {
            DateUtil.formatDate(new Date());
            // 先取消当前任务
            timeTask.setEnabled(false);
            timeTask.runTasks();
            // a looping schedule sets its next alarm
            if (timeTask.looper) {
                timeTask.setEnabled(true);
            }
        }
    }
}
