/*
 * Loads schedule strategies from the research manager's schedule provider and turns each one into
 * a started TimeTask. Each TimeTask's ScheduleTasks are computed from the strategy's time,
 * interval and expiry strings. init must run first: it stops the timers this instance started
 * earlier, empties the shared static map, then subscribes, and the map and ownTasks fill only when
 * initFromResponse receives the response. Type "0" gets one one-hour window run once; other types
 * get one window per time, rolled forward past now and looped. close stops only type "1" timers
 * and drops their Context.
 */
package com.huawei.hiresearch.research;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfo;
import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfos;
import com.huawei.hiresearch.bridge.model.response.bridge.ScheduleStrategyResp;
import com.huawei.hiresearch.bridge.model.schedule.ScheduleTask;
import com.huawei.hiresearch.bridge.schedule.TimeTask;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.research.config.ScheduleConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Schedule Manager
 */
public class ScheduleManager {

    /**
     * TAG
     */
    public static final String TAG = "ScheduleManager";

    private static final Object lockObj = new Object();

    /**
     * Static, so every instance shares it; an entry is keyed by strategy id, and a later strategy
     * with the same id replaces the earlier one.
     */
    private static Map<String, TimeTask> schedules = new ConcurrentHashMap<>();

    /**
     * volatile so the instance written inside the lock is fully visible to threads reading it
     * without the lock.
     */
    private static volatile ScheduleManager instance;

    private ScheduleConfig config;

    /**
     * The TimeTasks this manager started, so a later init stops only its own timers and not those
     * of other managers sharing the map.
     */
    private final List<TimeTask> ownTasks = new CopyOnWriteArrayList<>();

    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), the window length given to a type "0"
     * task.
     */
    private final long delayTime = 60 * 60 * 1000l;

    /**
     * Matches each non-digit character; parseInterval removes these, so "12H" leaves "12".
     */
    private final Pattern pattern = Pattern.compile("[^0-9]");

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check stops two threads that both saw null from each creating one.
     */
    public static ScheduleManager getInstance() {
        if (instance == null) {
            synchronized (lockObj) {
                if (instance == null) {
                    instance = new ScheduleManager();
                }
            }
        }
        return instance;
    }

    /**
     * init
     *
     * @param context context
     * @param scheduleConfig scheduleConfig
     */
    public void init(Context context, ScheduleConfig scheduleConfig) {
        this.config = scheduleConfig;
        // This manager's earlier TimeTasks are stopped; every TimeTask is then dropped from the map.
        for (TimeTask timeTask : ownTasks) {
            timeTask.stopLooper();
            timeTask.onColse();
        }
        ownTasks.clear();
        this.schedules.clear();
        // TimeTasks are built in initFromResponse when the provider emits; a failure is only
        // logged, leaving the map and ownTasks empty.
        ResearchManager.getInstance().getScheduleProvider().getScheduleStrategyInfos()
            .subscribe(
                response -> initFromResponse(this, context, scheduleConfig, (ScheduleStrategyResp) response),
                throwable -> initError((Throwable) throwable));
    }

    public static void initFromResponse(ScheduleManager scheduleManager, Context context,
        ScheduleConfig scheduleConfig, ScheduleStrategyResp scheduleStrategyResp) {
        ScheduleStrategyInfos scheduleStrategyInfos = scheduleStrategyResp.getData();
        List<ScheduleStrategyInfo> scheduleStrategyInfolist =
            scheduleStrategyInfos.getScheduleStrategyList();

        Logger.d(TAG, "init",
            "get schedule task,size is :" + scheduleStrategyResp.getData().getTotal());
        for (ScheduleStrategyInfo scheduleStrategyInfo : scheduleStrategyInfolist) {
            // Any alarm already registered under this strategy's id and request code is cancelled
            // before the new TimeTask is created.
            scheduleManager.cancelTasks(scheduleStrategyInfo, context);
            TimeTask timerUtil = new TimeTask(context, scheduleStrategyInfo.getStrategyId(),
                scheduleStrategyInfo.getRequestCode(), scheduleStrategyInfo.getScheduleType());
            timerUtil.addHandler(scheduleConfig.getTimeHandler());
            timerUtil.setTasks(scheduleManager.createTasks(scheduleStrategyInfo, context));

            // Only "0" starts a one-shot run; any other type, including null, loops, matching the
            // branch taken in createTasks.
            if ("0".equalsIgnoreCase(scheduleStrategyInfo.getScheduleType())) {
                timerUtil.startOnceTask();
            } else {
                timerUtil.startLooperTask(true);
            }

            // The map serves close, while ownTasks lets the next init on this instance stop
            // exactly these timers.
            schedules.put(scheduleStrategyInfo.getStrategyId(), timerUtil);
            scheduleManager.ownTasks.add(timerUtil);
            Logger.d(TAG, "init", "create task,id is :" + scheduleStrategyInfo.getStrategyId());
        }
    }

    public static void initError(Throwable throwable) {
        Logger.e(TAG, "init", "get schedule data failed", throwable);
    }

    /**
     * With FLAG_NO_CREATE, getBroadcast returns null unless a matching PendingIntent (same action
     * and request code) exists, so cancel runs only for one already registered.
     */
    private void cancelAlarmManager(Context context, String strategyId, int requestCode) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent requestIntent = new Intent();
        requestIntent.setAction(strategyId);
        PendingIntent pi =
            PendingIntent.getBroadcast(context, requestCode, requestIntent, PendingIntent.FLAG_NO_CREATE);
        if (pi != null) {
            am.cancel(getPendingIntent(context, strategyId, requestCode));
        }
    }

    private void cancelTasks(ScheduleStrategyInfo scheduleStrategyInfo, Context context) {
        cancelAlarmManager(context, scheduleStrategyInfo.getStrategyId(), scheduleStrategyInfo.getRequestCode());
    }

    /**
     * Type "0" yields one task from now to now plus one hour. Otherwise each time string yields a
     * task that starts at DateUtil.getSpecificTime(time) and ends after the parsed expiry. Each
     * such task is moved forward by the parsed interval, and the list is sorted by start. An empty
     * times list gives an empty list.
     */
    private List<ScheduleTask> createTasks(ScheduleStrategyInfo scheduleStrategyInfo, Context context) {
        List<ScheduleTask> tasks = new ArrayList<>();

        Logger.d(TAG, "createTasks", "create task,type is :" + scheduleStrategyInfo.getScheduleType());
        if ("0".equalsIgnoreCase(scheduleStrategyInfo.getScheduleType())) {
            ScheduleTask scheduleTask = new ScheduleTask();
            scheduleTask.setActivities(scheduleStrategyInfo.getActivities());
            scheduleTask.setTaskType(scheduleStrategyInfo.getScheduleType());
            scheduleTask.setStartTime(System.currentTimeMillis());
            scheduleTask.setEndTime(System.currentTimeMillis() + delayTime);

            tasks.add(scheduleTask);
            return tasks;
        }

        Logger.d(TAG, "createTasks", "create task,time is :" + scheduleStrategyInfo.getTimes());
        for (String time : scheduleStrategyInfo.getTimes()) {
            ScheduleTask scheduleTask = new ScheduleTask();
            scheduleTask.setActivities(scheduleStrategyInfo.getActivities());
            scheduleTask.setTaskType(scheduleStrategyInfo.getScheduleType());
            scheduleTask.setStartTime(DateUtil.getSpecificTime(time));
            scheduleTask.setEndTime(DateUtil.getSpecificTime(time)
                + parseInterval(scheduleStrategyInfo.getExpires()));

            long interval = parseInterval(scheduleStrategyInfo.getInterval());
            scheduleTask.setInterval(interval);
            tasks.add(changeTask(scheduleTask, interval));
        }

        // Ascending by start time; equal starts compare as 1, never 0.
        Collections.sort(tasks, new Comparator<ScheduleTask>() {
            @Override
            public int compare(ScheduleTask o1, ScheduleTask o2) {
                long diff = o1.getStartTime() - o2.getStartTime();
                return diff >= 0 ? 1 : -1;
            }
        });

        return tasks;
    }

    /**
     * Example: take a task from 08:00 to 09:00 today with a one-day interval, when it is 10:00
     * now. Both times are before now, so the task shifts to 08:00–09:00 tomorrow and is returned
     * on the next call. With an end of 11:00 it is kept unchanged.
     */
    private ScheduleTask changeTask(ScheduleTask task, long interval) {
        long now = System.currentTimeMillis();
        // A task is kept once its start or end is not before now, or when the interval cannot
        // move it forward. A large gap causes deep recursion.
        if (task.getStartTime() >= now || task.getEndTime() >= now || interval <= 0) {
            return task;
        }

        task.setStartTime(task.getStartTime() + interval);
        task.setEndTime(task.getEndTime() + interval);
        return changeTask(task, interval);
    }

    private PendingIntent getPendingIntent(Context context, String strategyId, int requestCode) {
        Intent requestIntent = new Intent();
        requestIntent.setAction(strategyId);
        // FLAG_UPDATE_CURRENT returns the existing PendingIntent for this action and request code,
        // or creates one, so cancel targets the one found by the lookup.
        PendingIntent pi =
            PendingIntent.getBroadcast(context, requestCode, requestIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }

    /**
     * All digits are joined and the final character picks the unit: "H" for hours, "D" for days,
     * "M" for the days in the current month. For example, "2D" gives 2 × 86,400,000 = 172,800,000
     * ms, and "1M" in a 30-day month gives 2,592,000,000 ms. No digits, or any other final
     * character, gives 0.
     */
    private long parseInterval(String interval) {
        long range = 0;
        Matcher matcher = pattern.matcher(interval);
        int nums;
        try {
            nums = Integer.parseInt(matcher.replaceAll("").trim());
        } catch (NumberFormatException e) {
            nums = 0;
        }
        if (interval.endsWith("H")) {
            range = nums * (60 * 60 * 1000l);
        }
        if (interval.endsWith("D")) {
            range = nums * (24 * 60 * 60 * 1000l);
        }
        if (interval.endsWith("M")) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            range = nums * (days * 24 * 60 * 60 * 1000l);
        }
        return range;
    }

    /**
     * stop schedule
     */
    public void close() {
        // Only type "1" timers are stopped; others keep running, and every entry stays in the map.
        for (TimeTask timeTask : schedules.values()) {
            if ("1".equalsIgnoreCase(timeTask.getTaskType())) {
                timeTask.stopLooper();
                timeTask.onColse();
            }
        }

        // The Context is cleared in a second pass, after all such timers have stopped.
        for (TimeTask timeTask : schedules.values()) {
            if ("1".equalsIgnoreCase(timeTask.getTaskType()) && timeTask.getmContext() != null) {
                timeTask.setmContext(null);
            }
        }
    }

    /**
     * getConfig
     *
     * @return ScheduleConfig
     */
    public ScheduleConfig getConfig() {
        return config;
    }

    /**
     * setConfig
     *
     * @param scheduleConfig scheduleConfig
     */
    public void setConfig(ScheduleConfig scheduleConfig) {
        // Only the config reference changes; running timers keep the handler taken from the config
        // given to init.
        this.config = scheduleConfig;
    }
}
