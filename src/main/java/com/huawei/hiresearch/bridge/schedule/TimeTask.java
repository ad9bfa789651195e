package com.huawei.hiresearch.bridge.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hiresearch.bridge.model.schedule.ScheduleTask;
import com.huawei.hiresearch.common.utli.DateUtil;

import java.util.Date;

public class TimeTask<T extends ScheduleTask> {

    public void setEnabled(boolean enabled) {
        throw null;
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
            throw null;
        }
    }
}
