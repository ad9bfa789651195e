package com.study.apnea.model.bean.algorithm;

/**
 * Stand-in for the output of the sleep-apnea module, which no registry serves: the desaturation
 * events found and their rate per hour.
 */
public class OsaAppOutputS {
    private int eventCount;

    private float eventsPerHour;

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public float getEventsPerHour() {
        return eventsPerHour;
    }

    public void setEventsPerHour(float eventsPerHour) {
        this.eventsPerHour = eventsPerHour;
    }
}
