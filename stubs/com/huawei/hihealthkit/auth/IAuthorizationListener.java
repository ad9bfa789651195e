// Stand-in for the phone health kit's authorization listener (an outside SDK that no registry serves).
package com.huawei.hihealthkit.auth;

public interface IAuthorizationListener {
    void onResult(int resultCode, Object message);
}
