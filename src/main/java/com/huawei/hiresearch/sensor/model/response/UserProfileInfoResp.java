/*
 * Typed response for one user profile, not a list; setData returns this subclass so calls chain.
 */
package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;

/**
 * Response carrying the user profile.
 */
public class UserProfileInfoResp extends MessageDataResponse<UserProfileInfo> {
    public UserProfileInfoResp() {
    }

    @Override
    public UserProfileInfoResp setData(UserProfileInfo data) {
        // Stores through the parent, then returns this.
        super.setData(data);
        return this;
    }
}
