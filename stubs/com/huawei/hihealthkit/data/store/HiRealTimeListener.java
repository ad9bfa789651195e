// Stand-in for the phone health kit's real-time listener (an outside SDK that no registry serves):
// onResult answers the start or stop, onChange carries each reading as JSON text.
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {
    void onResult(int resultCode);

    void onChange(int resultCode, String value);
}
