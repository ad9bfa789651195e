// Stand-in for the phone health kit's sport data callback (an outside SDK that no registry serves):
// onResult answers the (un)registration, onDataChanged carries the sport state and its values.
package com.huawei.hihealthkit.data.store;

import android.os.Bundle;

public interface HiSportDataCallback {
    void onResult(int resultCode);

    void onDataChanged(int state, Bundle data);
}
