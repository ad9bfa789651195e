/*
 * Second step in an RxJava chain. It takes the MessageDataResponse of the second profile query and
 * passes it, with the profile objects the first step filled, to UserProfileService. It then emits
 * whatever that call returns.
 */
package mapper;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.service.UserProfileService;

import io.reactivex.functions.Function;

/**
 * Second step of a UserProfileService query: adds the second answer to the shared profile and emits
 * the combined response. kind 1 handles height, 0 birthday.
 */
public final class ProfileResultMapper implements Function {
    public final UserProfileInfo userProfileInfo;
    public final UserProfileInfoResp userProfileInfoResp;
    public final int kind;

    /**
     * The argument order is info before response, the reverse of ProfileFieldMapper.
     */
    public ProfileResultMapper(UserProfileInfo userProfileInfo, UserProfileInfoResp userProfileInfoResp, int kind) {
        this.userProfileInfo = userProfileInfo;
        this.userProfileInfoResp = userProfileInfoResp;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        MessageDataResponse response = (MessageDataResponse) obj;
        // Only kind 1 selects height; every other value, not just 0, falls through to birthday.
        if (kind == 1) {
            return UserProfileService.handleHeightResponse(userProfileInfo, userProfileInfoResp, response);
        }
        return UserProfileService.handleBirthdayResponse(userProfileInfo, userProfileInfoResp, response);
    }
}
