// Stand-in for the phone health kit's authorization status listener (an outside SDK that no registry
// serves): the granted types among those asked, read ones first.
package com.huawei.hihealthkit.auth;

public interface IDataAuthStatusListener {
    void onResult(int resultCode, String message, int[] readTypes, int[] writeTypes);
}
