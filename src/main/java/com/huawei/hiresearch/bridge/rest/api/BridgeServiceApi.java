package com.huawei.hiresearch.bridge.rest.api;

import U8.d_2;

import com.huawei.hiresearch.bridge.model.authentication.HWSignIn;
import com.huawei.hiresearch.bridge.model.bridge.UserInfo;
import com.huawei.hiresearch.bridge.model.consent.UserInformedConsentReqList;
import com.huawei.hiresearch.bridge.model.device.DeviceTokenInfoReq;
import com.huawei.hiresearch.bridge.model.personal.PersonalInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * BridgeServiceApi
 */
public interface BridgeServiceApi {

    /**
     * Update authorization notice
     *
     * @param informedConsents authorized data
     * @return response
     */
    @POST("kitauthservices/v1/users/informedConsents")
    d_2 signInformedConsents(@Header("accessToken") String accessToken, @Body UserInformedConsentReqList informedConsents);

    /**
     * Get the latest user signed informedConsents
     *
     * @return response
     */
    @GET("kitauthservices/v1/users/informedConsents/latest")
    d_2 getInformedConsents(@Header("accessToken") String accessToken);

    /**
     * Device Token
     *
     * @return response
     */
    @POST("kitauthservices/v1/users/devicetoken")
    d_2 uploadDeviceToken(@Header("accessToken") String accessToken, @Body DeviceTokenInfoReq deviceTokenInfoReq);

    /**
     * Device Token
     *
     * @return response
     */
    @POST("kitauthservices/v1/users/devicetoken")
    d_2 uploadDeviceToken(@Header("Health-Code") String healthCode, @Header("accessToken") String accessToken, @Body DeviceTokenInfoReq deviceTokenInfoReq);

    /**
     * Participate in the project
     *
     * @param encryptedBridgeParticipationInfo encryptedBridgeParticipationInfo
     * @return response
     */
    @POST("kitauthservices/v1/projects/join")
    d_2 join(@Header("Health-Code") String encryptedBridgeParticipationInfo, @Header("accessToken") String accessToken);

    /**
     * Get the schedule strategy of the project
     *
     * @return response
     */
    @GET("kitauthservices/v1/sdk/schedulestrategy")
    d_2 getScheduleStrategyByProjectId();

    /**
     * Withdraw from the project
     *
     * @param encryptedBridgeWithdrawalInfo encryptedBridgeWithdrawalInfo
     * @return response
     */
    @POST("kitauthservices/v1/projects/quit")
    d_2 quit(@Header("Health-Code") String encryptedBridgeWithdrawalInfo, @Header("accessToken") String accessToken);

    /**
     * Synchronize the information of the cloud backup group
     *
     * @param userInfo
     * @return response
     */
    @POST("kitauthservices/v1/users/info")
    d_2 saveUserInfo(@Header("accessToken") String accessToken, @Body UserInfo userInfo);

    /**
     * Get Cloud Backup Group Information
     *
     * @return response
     */
    @GET("kitauthservices/v1/user/info")
    d_2 getUserInfo();

    /**
     * Save Customer Information
     * saveUserInfo
     *
     * @param personalInfo personalInfo
     * @return response
     */
    @POST("kitauthservices/v1/user/info")
    d_2 saveUserInfo(@Body PersonalInfo personalInfo);

    /**
     *
     * get file Upload Url
     *
     * @return response
     */
    @GET("kitauthservices/v1/user/avatar/uploadurl")
    d_2 getAvatarUploadUrl();

    /**
     *
     * Obtain the configuration file online
     *
     * @param objectKey objectKey
     * @return response
     */
    @GET("kitbridgeservices/v1/projects/picture/downloadurl")
    d_2 getPresignConstrainedObjectURL(@Header("accessToken") String accessToken, @Query("objectKey") String objectKey);

    /**
     * get Article List
     *
     * @param isBanner isBanner
     * @param isSelected isSelected
     * @param isDialog isDialog
     * @param type type
     * @param startTime startTime
     * @param endTime endTime
     * @param limit limit
     * @return response
     */
    @GET("kitbridgeservices/v1/articles")
    d_2 getArticleList(@Header("accessToken") String accessToken,
                            @Query("isBanner") Integer isBanner,
                            @Query("isSelected") Integer isSelected,
                                @Query("isDialog") Integer isDialog,
                            @Query("type") String type,
                            @Query("startTime") Long startTime,
                            @Query("endTime") Long endTime,
                            @Query("limit") int limit,
                            @Query("offset") int offset);

    /**
     * get Dialog Article
     *
     * @return response
     */
    @GET("kitbridgeservices/v1/articles/dialogs")
    d_2 getDialogArticle(@Header("accessToken") String accessToken);

    /**
     * Obtain all types of articles
     *
     * @return response
     */
    @GET("kitbridgeservices/v1/articles/types")
    d_2 getArticleTypes(@Header("accessToken") String accessToken);

    /**
     * get Answer TopicInfo
     *
     * @return response
     */
    @GET("kitauthservices/v1/questionnaires/answers/meta")
    d_2 getAnswerTopicInfo();

    /**
     * get Answer TopicInfo
     *
     * @return call
     */
    @GET("kitauthservices/v1/questionnaires/answers/meta")
    Call getAnswerTopicInfoSync();

    /**
     * get Topic Info Sync
     *
     * @param usage usage
     * @param usageType usageType
     * @return call
     */
    @GET("kitauthservices/v1/study/data/upload/meta")
    Call getTopicInfoSync(@Query("dataType") String usage, @Query("version") String usageType);

    /**
     * get Topic Info
     *
     * @param usage usage
     * @param systemName systemName
     * @param version version
     * @return response
     */
    @GET("kitbridgeservices/v1/uploads/metadata")
    d_2 getTopicInfo(@Header("accessToken") String accessToken,
                          @Query("name") String usage, @Query("metaVersion") String systemName,
                          @Query("isSystem") boolean version);

    /**
     * get Topic Info
     *
     * @param usage usage
     * @param systemName systemName
     * @param version version
     * @return call
     */
    @GET("kitbridgeservices/v1/uploads/metadata")
    Call getTopicInfoCall(@Header("accessToken") String accessToken, @Query("name") String usage, @Query("metaVersion") String systemName, @Query("isSystem") boolean version);

    /**
     * get Unfilled Questionnaires
     *
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/allUnfilled")
    d_2 getUnfilledQuestionnaires(@Header("accessToken") String accessToken);

    /**
     * get Questionnaire and Answer By Id
     *
     * @param questionnaireId questionnaireId
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/id/{id}")
    d_2 getQuestionnaireById(@Header("accessToken") String accessToken, @Path("id") String questionnaireId);

    /**
     * Get studies by tabs
     *
     * @param queryType
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/fullinfo")
    d_2 getQuestionnaires(@Header("accessToken") String accessToken, @Query("queryType") String queryType);

    /**
     * upload Huawei account info
     *
     * @return response
     */
    @POST("authservice/v1/hwAccount/info")
    d_2 uploadHwAccountInfo(@Body HWSignIn signIn);
}
