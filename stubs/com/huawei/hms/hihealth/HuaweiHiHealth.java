// Stand-in for the mobile health kit's entry point (an outside SDK that no registry serves).
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {
    public static ActivityRecordsController getActivityRecordsController(Context context) {
        return ActivityRecordsController.of(context);
    }
}
