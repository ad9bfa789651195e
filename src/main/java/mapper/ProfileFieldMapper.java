package mapper;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.service.UserProfileService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * First step of a UserProfileService query: keeps the first answer in the shared profile and goes on
 * to the next query. kind 1 handles weight (then height), 0 gender (then birthday).
 */
public final class ProfileFieldMapper implements Function {
    public final UserProfileInfoResp userProfileInfoResp;
    public final UserProfileInfo userProfileInfo;
    public final Observable next;
    public final int kind;

    public ProfileFieldMapper(UserProfileInfoResp userProfileInfoResp, UserProfileInfo userProfileInfo, Observable next,
        int kind) {
        this.userProfileInfoResp = userProfileInfoResp;
        this.userProfileInfo = userProfileInfo;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        MessageDataResponse response = (MessageDataResponse) obj;
        if (kind == 1) {
            return UserProfileService.handleWeightResponse(userProfileInfoResp, userProfileInfo, next, response);
        }
        return UserProfileService.handleGenderResponse(userProfileInfoResp, userProfileInfo, next, response);
    }
}
