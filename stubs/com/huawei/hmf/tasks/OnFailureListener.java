// Stand-in for the mobile services' task failure listener (an outside SDK that no registry serves).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
