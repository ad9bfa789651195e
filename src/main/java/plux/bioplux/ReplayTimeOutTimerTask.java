package plux.bioplux;

import java.util.Calendar;
import java.util.TimerTask;

import info.telvavo.api.bioplux.BiopluxCommunication;

/**
 * Periodic check during an SD card session replay: when no block has come for the wait time, the
 * blocks still missing are given up and the replay moves on to the next group.
 */
public final class ReplayTimeOutTimerTask extends TimerTask {
    public final BiopluxCommunication communication;
    public final int mode;

    public ReplayTimeOutTimerTask(BiopluxCommunication communication, int mode) {
        this.communication = communication;
        this.mode = mode;
    }

    @Override
    public void run() {
        long idle = Calendar.getInstance().getTimeInMillis() - communication.lastBlockTimestamp;
        if (idle >= communication.getWAIT_TIME_10SECONDS()) {
            communication.stopSessionReplayTimeOutTimerTask();
            communication.continueSessionReplay();
        }
    }
}
