/*
 * Queries user profile data through a UserProfileService and joins feature data with profile info.
 * queryProfileUserInfo starts from the feature-data query and chains two flatMap steps that share
 * one single-element UserProfileInfo array. The static helpers use that array to carry a value
 * between stages: one stores the feature result and then issues the profile query, and the other
 * copies height and weight from the stored value into the profile response.
 */
package com.huawei.hiresearch.sensor.provider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;

import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.service.UserProfileService;

import merge.CleanupStep;
import upload.step.TopicStep;

/**
 * 用于实现用户数据采集
 */
public class UserProvider {
    public final UserProfileService service;

    public UserProvider(Context context, int userId) {
        service = new UserProfileService(context, userId);
    }

    /**
     * Static entry point that forwards to keepFeatureData on the given provider.
     */
    public static ObservableSource onFeatureDataLoaded(UserProvider userProvider,
        UserProfileInfo[] userProfileInfoArr, UserProfileInfoResp userProfileInfoResp) {
        return userProvider.keepFeatureData(userProfileInfoArr, userProfileInfoResp);
    }

    private ObservableSource keepFeatureData(UserProfileInfo[] userProfileInfoArr, UserProfileInfoResp userProfileInfoResp) {
        if (userProfileInfoResp.getSuccess()) {
            // If the response fails, the slot keeps whatever it held before. For the array built
            // in queryProfileUserInfo, that is a new, empty UserProfileInfo.
            userProfileInfoArr[0] = userProfileInfoResp.getData();
        }
        // The profile query is issued whether or not the feature response succeeded.
        return queryProfileInfo();
    }

    public static ObservableSource mergeFeatureData(
        UserProfileInfo[] userProfileInfoArr, UserProfileInfoResp userProfileInfoResp) {
        if (userProfileInfoResp.getSuccess()) {
            UserProfileInfo data = userProfileInfoResp.getData();
            // Only height and weight are overwritten from the stored feature data. Every other
            // profile field stays as the profile query returned it.
            data.setHeight(userProfileInfoArr[0].getHeight());
            data.setWeight(userProfileInfoArr[0].getWeight());
            userProfileInfoResp.setData(data);
        }
        // Emitted even when the response is unsuccessful, in which case nothing is merged.
        return Observable.just(userProfileInfoResp);
    }

    public Observable queryProfileFeatureData() {
        return service.queryProfileFeatureData();
    }

    public Observable queryProfileInfo() {
        return service.queryProfileInfo();
    }

    /**
     * 先查询特征数据（身高、体重），再查询用户信息并合并
     */
    public Observable queryProfileUserInfo() {
        // Both flatMap steps receive this same array, so a value stored by one stage is visible to
        // the next.
        final UserProfileInfo[] userProfileInfoArr = {new UserProfileInfo()};
        return queryProfileFeatureData()
            .flatMap(new TopicStep(this, userProfileInfoArr, 11))
            .flatMap(new CleanupStep(userProfileInfoArr, 22));
    }
}
