package com.huawei.hiresearch.bridge.rest.api;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.authentication.HWSignIn;
import com.huawei.hiresearch.bridge.model.bridge.ArticleInfos;
import com.huawei.hiresearch.bridge.model.bridge.ArticleTypesRet;
import com.huawei.hiresearch.bridge.model.bridge.DialogArticleInfo;
import com.huawei.hiresearch.bridge.model.bridge.JoinInfo;
import com.huawei.hiresearch.bridge.model.bridge.PresignConstrainedUrlInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfos;
import com.huawei.hiresearch.bridge.model.bridge.SpecifyQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.consent.InformedConsentsRet;
import com.huawei.hiresearch.bridge.model.personal.Avatar;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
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
    Observable<MessageResponse> signInformedConsents(@Header("accessToken") String accessToken, @Body UserInformedConsentReqList informedConsents);

    /**
     * Get the latest user signed informedConsents
     *
     * @return response
     */
    @GET("kitauthservices/v1/users/informedConsents/latest")
    Observable<InformedConsentsRet> getInformedConsents(@Header("accessToken") String accessToken);

    /**
     * Device Token
     *
     * @return response
     */
    @POST("kitauthservices/v1/users/devicetoken")
    Observable<MessageResponse> uploadDeviceToken(@Header("accessToken") String accessToken, @Body DeviceTokenInfoReq deviceTokenInfoReq);

    /**
     * Device Token
     *
     * @return response
     */
    @POST("kitauthservices/v1/users/devicetoken")
    Observable<MessageResponse> uploadDeviceToken(@Header("Health-Code") String healthCode, @Header("accessToken") String accessToken, @Body DeviceTokenInfoReq deviceTokenInfoReq);

    /**
     * Participate in the project
     *
     * @param encryptedBridgeParticipationInfo encryptedBridgeParticipationInfo
     * @return response
     */
    @POST("kitauthservices/v1/projects/join")
    Observable<JoinInfo> join(@Header("Health-Code") String encryptedBridgeParticipationInfo, @Header("accessToken") String accessToken);

    /**
     * Get the schedule strategy of the project
     *
     * @return response
     */
    @GET("kitauthservices/v1/sdk/schedulestrategy")
    Observable<ScheduleStrategyInfos> getScheduleStrategyByProjectId();

    /**
     * Withdraw from the project
     *
     * @param encryptedBridgeWithdrawalInfo encryptedBridgeWithdrawalInfo
     * @return response
     */
    @POST("kitauthservices/v1/projects/quit")
    Observable<MessageResponse> quit(@Header("Health-Code") String encryptedBridgeWithdrawalInfo, @Header("accessToken") String accessToken);

    /**
     * Synchronize the information of the cloud backup group
     *
     * @param userInfo
     * @return response
     */
    @POST("kitauthservices/v1/users/info")
    Observable<MessageResponse> saveUserInfo(@Header("accessToken") String accessToken, @Body UserInfo userInfo);

    /**
     * Get Cloud Backup Group Information
     *
     * @return response
     */
    @GET("kitauthservices/v1/user/info")
    Observable<PersonalInfo> getUserInfo();

    /**
     * Save Customer Information
     * saveUserInfo
     *
     * @param personalInfo personalInfo
     * @return response
     */
    @POST("kitauthservices/v1/user/info")
    Observable<MessageResponse> saveUserInfo(@Body PersonalInfo personalInfo);

    /**
     *
     * get file Upload Url
     *
     * @return response
     */
    @GET("kitauthservices/v1/user/avatar/uploadurl")
    Observable<Avatar> getAvatarUploadUrl();

    /**
     *
     * Obtain the configuration file online
     *
     * @param objectKey objectKey
     * @return response
     */
    @GET("kitbridgeservices/v1/projects/picture/downloadurl")
    Observable<PresignConstrainedUrlInfo> getPresignConstrainedObjectURL(@Header("accessToken") String accessToken, @Query("objectKey") String objectKey);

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
    Observable<ArticleInfos> getArticleList(@Header("accessToken") String accessToken,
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
    Observable<DialogArticleInfo> getDialogArticle(@Header("accessToken") String accessToken);

    /**
     * Obtain all types of articles
     *
     * @return response
     */
    @GET("kitbridgeservices/v1/articles/types")
    Observable<ArticleTypesRet> getArticleTypes(@Header("accessToken") String accessToken);

    /**
     * get Answer TopicInfo
     *
     * @return response
     */
    @GET("kitauthservices/v1/questionnaires/answers/meta")
    Observable<TopicInfo> getAnswerTopicInfo();

    /**
     * get Answer TopicInfo
     *
     * @return call
     */
    @GET("kitauthservices/v1/questionnaires/answers/meta")
    Call<TopicInfo> getAnswerTopicInfoSync();

    /**
     * get Topic Info Sync
     *
     * @param usage usage
     * @param usageType usageType
     * @return call
     */
    @GET("kitauthservices/v1/study/data/upload/meta")
    Call<TopicInfo> getTopicInfoSync(@Query("dataType") String usage, @Query("version") String usageType);

    /**
     * get Topic Info
     *
     * @param usage usage
     * @param systemName systemName
     * @param version version
     * @return response
     */
    @GET("kitbridgeservices/v1/uploads/metadata")
    Observable<TopicInfo> getTopicInfo(@Header("accessToken") String accessToken,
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
    Call<TopicInfo> getTopicInfoCall(@Header("accessToken") String accessToken, @Query("name") String usage, @Query("metaVersion") String systemName, @Query("isSystem") boolean version);

    /**
     * get Unfilled Questionnaires
     *
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/allUnfilled")
    Observable<UnfilledQuestionnaireInfos> getUnfilledQuestionnaires(@Header("accessToken") String accessToken);

    /**
     * get Questionnaire and Answer By Id
     *
     * @param questionnaireId questionnaireId
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/id/{id}")
    Observable<SpecifyQuestionnaireInfo> getQuestionnaireById(@Header("accessToken") String accessToken, @Path("id") String questionnaireId);

    /**
     * Get studies by tabs
     *
     * @param queryType
     * @return response
     */
    @GET("kitbridgeservices/v1/questionnaires/fullinfo")
    Observable<QuestionnaireInfos> getQuestionnaires(@Header("accessToken") String accessToken, @Query("queryType") String queryType);

    /**
     * upload Huawei account info
     *
     * @return response
     */
    @POST("authservice/v1/hwAccount/info")
    Observable<MessageResponse> uploadHwAccountInfo(@Body HWSignIn signIn);
}
