// Stand-in for the phone health kit's result callback (an outside SDK that no registry serves).
package com.huawei.hihealth.listener;

public interface ResultCallback {
    void onResult(int resultCode, Object data);
}
