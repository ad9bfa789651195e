package merge;

import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.provider.UserProvider;

import io.reactivex.functions.Function;

/**
 * Last step of UserProvider.queryProfileUserInfo: merges the kept feature data (height, weight) into
 * the profile info. kind has this one role.
 */
public final class CleanupStep implements Function {
    public final UserProfileInfo[] userProfileInfoArr;
    public final int kind;

    public CleanupStep(UserProfileInfo[] userProfileInfoArr, int kind) {
        this.userProfileInfoArr = userProfileInfoArr;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        UserProfileInfoResp response = (UserProfileInfoResp) obj;
        return UserProvider.mergeFeatureData(userProfileInfoArr, response);
    }
}
