/*
 * Mutable description of one alarm: enabled flag, name, hour, minute, a cycle array and an index,
 * set and read through plain accessors with no range checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.alarm;

/**
 * alarm clock
 *
 */
public class AlarmClock {
    /**
     * Starts false, so a new alarm is disabled until setAlarmEnable(true) is called.
     */
    private boolean alarmEnable = false;
    private String alarmName;
    private int alarmClockHour;
    private int alarmClockMin;
    private int[] alarmCycle;
    private int index;

    public int getAlarmClockHour() {
        return alarmClockHour;
    }

    public int getAlarmClockMin() {
        return alarmClockMin;
    }

    /**
     * Returns the stored array itself, so edits by the caller change this alarm's cycle; it is
     * null until setAlarmCycle runs.
     */
    public int[] getAlarmCycle() {
        return alarmCycle;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getIndex() {
        return index;
    }

    public boolean isAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmClockHour(int alarmClockHour) {
        this.alarmClockHour = alarmClockHour;
    }

    public void setAlarmClockMin(int alarmClockMin) {
        this.alarmClockMin = alarmClockMin;
    }

    public void setAlarmCycle(int[] alarmCycle) {
        this.alarmCycle = alarmCycle;
    }

    public void setAlarmEnable(boolean alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setIndex(int index) {
        this.index = index;
    }



}
