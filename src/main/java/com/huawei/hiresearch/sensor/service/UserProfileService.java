/*
 * Reads the user's basic profile from the health kit in two pairs, gender with birthday and weight
 * with height, and merges each pair into one UserProfileInfoResp that carries a UserProfileInfo.
 * Each query method builds both kit queries through the inherited reflective queryData, creates
 * one response and one profile object, and chains the mapper objects with flatMap so that the pair
 * forms a single stream. The four static handlers split the merge into two steps. The weight and
 * gender handlers record their field and return the next task to run, while the height and
 * birthday handlers fill their field and emit the finished response.
 */
package com.huawei.hiresearch.sensor.service;

import mapper.ProfileResultMapper;

import mapper.ProfileFieldMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.service.base.KitBaseService;

/**
 * 获取用户数据，如生日，身高体重
 *
 */
public class UserProfileService extends KitBaseService {
    public UserProfileService(Context context, int timeout) {
        super(context, timeout);
    }

    /**
     * Stores the birthday only when its own query succeeded. On failure it copies the failure into
     * the combined response only if that response still shows success, so an earlier failure that
     * is already recorded is kept rather than overwritten. The profile object is attached in both
     * cases, so partial data still reaches the caller. The data must be an Integer or the cast
     * throws.
     */
    public static ObservableSource handleBirthdayResponse(UserProfileInfo userProfileInfo, UserProfileInfoResp userProfileInfoResp, MessageDataResponse messageDataResponse) {
        if (messageDataResponse.getSuccess()) {
            userProfileInfo.setBirthday((Integer) messageDataResponse.getData());
        } else if (userProfileInfoResp.getSuccess()) {
            userProfileInfoResp.copyFrom(messageDataResponse);
        }
        userProfileInfoResp.setData(userProfileInfo);
        return Observable.just(userProfileInfoResp);

    }

    /**
     * Follows the same rules as handleBirthdayResponse, for the height field: the first recorded
     * failure wins, and the profile is attached whether or not this query succeeded.
     */
    public static ObservableSource handleHeightResponse(UserProfileInfo userProfileInfo, UserProfileInfoResp userProfileInfoResp, MessageDataResponse messageDataResponse) {

        if (messageDataResponse.getSuccess()) {
            userProfileInfo.setHeight((Integer) messageDataResponse.getData());
        } else if (userProfileInfoResp.getSuccess()) {
            userProfileInfoResp.copyFrom(messageDataResponse);
        }
        userProfileInfoResp.setData(userProfileInfo);
        return Observable.just(userProfileInfoResp);

    }

    /**
     * Copies this query's status into the combined response unconditionally, which sets the
     * baseline that a later handler compares against. It stores the weight only on success, and
     * the data must then be a Float. It returns joinTask so the chain can continue with the next
     * query.
     */
    public static ObservableSource handleWeightResponse(UserProfileInfoResp userProfileInfoResp, UserProfileInfo userProfileInfo, Observable joinTask, MessageDataResponse messageDataResponse) {
        userProfileInfoResp.copyFrom(messageDataResponse);
        if (messageDataResponse.getSuccess()) {
            userProfileInfo.setWeight((Float) messageDataResponse.getData());
        }
        return joinTask;
    }

    /**
     * Gender counterpart of handleWeightResponse, expecting an Integer. It also overwrites the
     * response status with this query's result before handing back joinTask.
     */
    public static ObservableSource handleGenderResponse(UserProfileInfoResp userProfileInfoResp, UserProfileInfo userProfileInfo, Observable joinTask, MessageDataResponse messageDataResponse) {
        userProfileInfoResp.copyFrom(messageDataResponse);
        if (messageDataResponse.getSuccess()) {
            userProfileInfo.setGender((Integer) messageDataResponse.getData());
        }
        return joinTask;
    }

    /**
     * queryData defers the kit call until subscription, so nothing is sent to the kit until the
     * returned stream is subscribed. A fresh response and profile object per call keep separate
     * calls from sharing state.
     */
    public Observable queryProfileFeatureData() {
        Observable taskWeight = queryData(GET_WEIGHT);
        Observable taskHeight = queryData(GET_HEIGHT);
        UserProfileInfoResp userProfileInfoResp = new UserProfileInfoResp();
        UserProfileInfo userProfileInfo = new UserProfileInfo();
        Observable taskAll = taskWeight
                .flatMap(new ProfileFieldMapper(userProfileInfoResp, userProfileInfo, taskHeight, 1))
                .flatMap(new ProfileResultMapper(userProfileInfo, userProfileInfoResp, 1));
        return taskAll;
    }

    /**
     * Same shape as queryProfileFeatureData, querying gender first and then birthday.
     */
    public Observable queryProfileInfo() {
        Observable taskGender = queryData(GET_GENDER);
        Observable taskBirthday = queryData(GET_BIRTHDAY);
        UserProfileInfoResp userProfileInfoResp = new UserProfileInfoResp();
        UserProfileInfo userProfileInfo = new UserProfileInfo();
        Observable taskAll = taskGender
                .flatMap(new ProfileFieldMapper(userProfileInfoResp, userProfileInfo, taskBirthday, 0))
                .flatMap(new ProfileResultMapper(userProfileInfo, userProfileInfoResp, 0));
        return taskAll;
    }

    /**
     * Nothing to release, because the service keeps no listeners or subscriptions of its own.
     */
    @Override
    public void destroy() {

    }
}
