// Stand-in for the mobile services' task success listener (an outside SDK that no registry serves).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
