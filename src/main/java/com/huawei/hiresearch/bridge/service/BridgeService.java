package com.huawei.hiresearch.bridge.service;

import reactive.JoinTask;
import reactive.RxSource;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.authentication.HWSignIn;
import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.model.bridge.ArticleInfos;
import com.huawei.hiresearch.bridge.model.bridge.ArticleTypesRet;
import com.huawei.hiresearch.bridge.model.bridge.DialogArticleInfo;
import com.huawei.hiresearch.bridge.model.bridge.JoinInfo;
import com.huawei.hiresearch.bridge.model.bridge.PresignConstrainedUrlInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfos;
import com.huawei.hiresearch.bridge.model.bridge.SpecifyQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.bridge.UserInfo;
import com.huawei.hiresearch.bridge.model.consent.InformedConsent;
import com.huawei.hiresearch.bridge.model.consent.InformedConsentsRet;
import com.huawei.hiresearch.bridge.model.consent.UserInformedConsentReqList;
import com.huawei.hiresearch.bridge.model.device.DeviceTokenInfoReq;
import com.huawei.hiresearch.bridge.model.personal.Avatar;
import com.huawei.hiresearch.bridge.model.personal.PersonalInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.ArticleInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.ArticleTypeResp;
import com.huawei.hiresearch.bridge.model.response.bridge.AvatarResp;
import com.huawei.hiresearch.bridge.model.response.bridge.JoinInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.MultiDialogArticleInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.PersonalInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.PresignConstrainedUrlInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.QuestionnaireInfosResp;
import com.huawei.hiresearch.bridge.model.response.bridge.ScheduleStrategyResp;
import com.huawei.hiresearch.bridge.model.response.bridge.SpecifyQuestionnaireInfosResp;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.consent.InformedConsentResp;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;
import com.huawei.hiresearch.bridge.rest.api.BridgeServiceApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.bridge.storage.file.UserAccountDao;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.ArticleInput;
import com.huawei.hiresearch.common.model.QuestionnaireInput;

import operators.ConcatStream;

import java.util.List;

import plugins.RxHelper;

import functions.ApiMapper;
import functions.ResultFunc;
import functions.ServiceMapper;

/**
 * Client for the bridge service API.
 */
public class BridgeService {
    public static final String TAG = "BridgeService";

    /**
     * A fixed value, declared as a final instance field rather than a static constant.
     */
    public final int MAXQUERYDAY = 5;

    public BridgeServiceApi bridgeServiceApi = null;

    public BridgeServiceApi bridgeServiceApiNoConvertor = null;

    public ApiClient apiClientProvider = null;

    public final BridgeConfig bridgeConfig;

    public final UserAccountDao accountDAO;

    /**
     * Constructor.
     *
     * @param apiClient  ApiClient
     * @param tmpConfig  BridgeConfig
     * @param accountDAO UserAccountDao
     */
    public BridgeService(ApiClient apiClient, BridgeConfig tmpConfig, UserAccountDao accountDAO) {
        if (apiClient != null) {
            bridgeServiceApi = apiClient.getClientWithInterceptors(BridgeServiceApi.class);
            bridgeServiceApiNoConvertor = apiClient.getClientWithInterceptorsNoConvertor(BridgeServiceApi.class);
            apiClientProvider = apiClient;
        }
        bridgeConfig = tmpConfig;
        this.accountDAO = accountDAO;
    }

    /**
     * This and the other on...Error handlers share one rule. A BridgeServiceException becomes a
     * normal response with success set to false, carrying the status code, code and message. Any
     * other throwable is passed on as a stream error, so the caller has to handle both paths.
     */
    public static RxSource onInformedConsentsError(Throwable throwable) {
        Logger.e(TAG, "getInformedConsents", "get informedConsent failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new InformedConsentResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource informedConsentsResponse(InformedConsentsRet result) {
        return JoinTask.just(new InformedConsentResp().setData(result.getInformedConsentList())).asSource();
    }

    /**
     * getInformedConsents.
     *
     * @return JoinTask InformedConsentsRet
     */
    public JoinTask getInformedConsents() {
        // The token comes from the first BridgeManager2 instance's config, not from this service's
        // bridgeConfig. The two can differ if more than one manager exists.
        JoinTask netObsevable =
                bridgeServiceApi.getInformedConsents(BridgeManager2.getFirstInstance().getBridgeConfig().getAccessToken())
                        .flatMap(new ApiMapper(28));

        ApiMapper errorToResponse = new ApiMapper(29);
        // The network stream is concatenated with an error-to-response step, and the whole result
        // is wrapped by RxHelper. Each request method below follows the same pattern with its own
        // pair of mapper ids.
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    public static RxSource onPresignUrlError(Throwable throwable) {
        Logger.e(TAG, "getPresignConstrainedObjectURL", "get object url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new PresignConstrainedUrlInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onAvatarUploadUrlError(Throwable throwable) {
        Logger.e(TAG, "getAvatarUploadUrl", "get upload url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new AvatarResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onDialogArticleError(Throwable throwable) {
        Logger.e(TAG, "getDialogArticle", "getDialogArticle failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new MultiDialogArticleInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onArticleListError(Throwable throwable) {
        Logger.e(TAG, "getArticleList", "getArticleList failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new ArticleTypeResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onArticleInfoError(Throwable throwable) {
        Logger.e(TAG, "getArticleList", "getArticleList failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new ArticleInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onScheduleStrategyError(Throwable throwable) {
        Logger.e(TAG, "getAvatarUploadUrl", "get schedule strategy infos url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new ScheduleStrategyResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onQuitError(Throwable throwable) {
        Logger.e(TAG, "quit", "quit failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onJoinError(Throwable throwable) {
        Logger.e(TAG, "joinByMobile", "join failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new JoinInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    /**
     * Turns every unfilled questionnaire into a QuestionnaireInfo, with no filtering by status.
     * The health code is taken from the current session and is null when there is none. A null
     * input or a null list gives an empty QuestionnaireInfos.
     */
    private QuestionnaireInfos buildUnfilledQuesions(UnfilledQuestionnaireInfos unfilledQuesionInfos) {
        QuestionnaireInfos questionnaireInfos = new QuestionnaireInfos();
        String healthcode = null;
        if (this.apiClientProvider != null && this.apiClientProvider.getUserSessionInfoProvider() != null &&
                this.apiClientProvider.getUserSessionInfoProvider().getSession() != null) {
            UserSessionInfo info = this.apiClientProvider.getUserSessionInfoProvider().getSession();
            healthcode = info.getHealthCode();
        }
        if (unfilledQuesionInfos != null && unfilledQuesionInfos.getQuestionnaires() != null) {
            for (UnfilledQuestionnaireInfo oneUnFilledQuesionnaireInfo : unfilledQuesionInfos.getQuestionnaires()) {
                QuestionnaireInfo questionnaireInfo = convertQuestionnaireInfo(oneUnFilledQuesionnaireInfo, healthcode);
                questionnaireInfos.addQuestionnaireInfo(questionnaireInfo);
            }
        }
        return questionnaireInfos;
    }

    /**
     * Keeps only questionnaires whose status is 1 and drops all others. Each kept entry is changed
     * in place, getting the project code from bridgeConfig and the current session's health code.
     * It returns an empty result when the input or its list is null.
     */
    private QuestionnaireInfos buildQuesions(QuestionnaireInfos quesionInfos) {
        QuestionnaireInfos questionnaireInfos = new QuestionnaireInfos();
        String healthcode = null;
        if (this.apiClientProvider != null && this.apiClientProvider.getUserSessionInfoProvider() != null &&
                this.apiClientProvider.getUserSessionInfoProvider().getSession() != null) {
            UserSessionInfo info = this.apiClientProvider.getUserSessionInfoProvider().getSession();
            healthcode = info.getHealthCode();
        }
        if (quesionInfos != null && quesionInfos.getQuestionnaires() != null) {
            for (QuestionnaireInfo oneQuesionnaireInfo : quesionInfos.getQuestionnaires()) {
                // A questionnaire with any status other than 1 never reaches the returned list.
                if (oneQuesionnaireInfo.getStatus() == 1) {
                    String projectCode = bridgeConfig.getProjectCode();
                    oneQuesionnaireInfo.setProjectId(projectCode);
                    // The health code may be null here when there is no client, no session
                    // provider or no session.
                    oneQuesionnaireInfo.setQuestionnaireInfo(healthcode, projectCode,
                            oneQuesionnaireInfo.getCreateTime());
                    questionnaireInfos.addQuestionnaireInfo(oneQuesionnaireInfo);
                }
            }
        }
        return questionnaireInfos;
    }

    /**
     * Logs through android.util.Log using only the message, not the common Logger with the
     * throwable, so no stack trace is recorded.
     */
    public static RxSource onQuestionnaireInfosError(Throwable throwable) {
        Log.e(TAG, "getQuestionnaires failed." + throwable.getMessage());
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new QuestionnaireInfosResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onQuestionnairesError(Throwable throwable) {
        Logger.e(TAG, "getQuestionnaires", "get questionaires failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new QuestionnaireInfosResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    /**
     * Logs only the message through android.util.Log, with no stack trace.
     */
    public static RxSource onQuestionnaireByIdError(Throwable throwable) {
        Log.e(TAG, "getQuestionnaireById failed." + throwable.getMessage());
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new SpecifyQuestionnaireInfosResp(exception.getStatusCode(),
                    exception.getCode(), exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    /**
     * Unlike the other handlers, this one logs only for BridgeServiceException. Any other error is
     * passed on without being logged here.
     */
    public static RxSource onUserInfoError(Throwable throwable) {
        if (throwable instanceof BridgeServiceException) {
            Logger.e(TAG, "getUserInfo", "get userinfo failed.", throwable);
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new PersonalInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        } else {
            return JoinTask.error(throwable);
        }
    }

    public static RxSource onSaveUserInfoError(Throwable throwable) {
        Logger.e(TAG, "saveUserInfo", "save userinfo failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onTopicInfoError(Throwable throwable) {
        Logger.e(TAG, "getTopicInfo", "get topic info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new TopicInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onAnswerTopicInfoError(Throwable throwable) {
        Logger.e(TAG, "getAnswerTopicInfo", "get answer topic info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new TopicInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onSignInformedConsentsError(Throwable throwable) {
        Logger.e(TAG, "signInformedConsents", "signInformedConsents failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onUploadDeviceTokenError(Throwable throwable) {
        Logger.e(TAG, "uploadDevicetoken", "uploadDevicetoken failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    public static RxSource onUploadHwAccountInfoError(Throwable throwable) {
        Logger.e(TAG, "uploadHwAccountInfo", "uploadHwAccountInfo failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return JoinTask.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false)).asSource();
        }
        return JoinTask.error(throwable);
    }

    /**
     * getPresignConstrainedObjectURL.
     *
     * @param fileName the file name
     * @return JoinTask JoinTask PresignConstrainedUrlInfo Object.
     */
    public JoinTask getPresignConstrainedObjectURL(String fileName) {
        JoinTask netObsevable = bridgeServiceApi
                .getPresignConstrainedObjectURL(bridgeConfig.getAccessToken(), fileName)
                .flatMap(new ApiMapper(8));

        ApiMapper errorToResponse = new ApiMapper(9);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getScheduleStrategyInfos
     *
     * @return JoinTask JoinTask ScheduleStrategyInfos Object
     */
    public JoinTask getScheduleStrategyInfos() {
        JoinTask netObsevable = bridgeServiceApi
                .getScheduleStrategyByProjectId()
                .flatMap(new ApiMapper(2));

        ApiMapper errorToResponse = new ApiMapper(3);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getAvatarUploadUrl.
     *
     * @return JoinTask Avatar Object.
     */
    public JoinTask getAvatarUploadUrl() {
        JoinTask netObsevable = bridgeServiceApi
                .getAvatarUploadUrl()
                .flatMap(new ApiMapper(23));

        // This method uses a ResultFunc for errors and skips RxHelper.wrap, so its stream is
        // returned without the wrapping that the other methods apply.
        ResultFunc errorToResponse = new ResultFunc(0);
        JoinTask result = new ConcatStream(netObsevable, errorToResponse, 1);
        return result;
    }

    /**
     * save userinfo.
     *
     * @param userInfo UserInfo
     * @return JoinTask
     */
    public JoinTask saveUserInfo(UserInfo userInfo) {
        JoinTask netObsevable = bridgeServiceApi
                .saveUserInfo(bridgeConfig.getAccessToken(), userInfo)
                .flatMap(new ApiMapper(13));

        ApiMapper errorToResponse = new ApiMapper(14);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    public static RxSource messageResponse(MessageResponse result) {
        return JoinTask.just(new HttpMessageResponse(result.getCode(), result.getMessage(),
                true)).asSource();
    }

    /**
     * getUserInfo.
     *
     * @return JoinTask
     */
    public JoinTask getUserInfo() {
        JoinTask netObsevable = bridgeServiceApi
                .getUserInfo()
                .flatMap(new ApiMapper(19));

        ApiMapper errorToResponse = new ApiMapper(20);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * Uplate the device token to server.
     *
     * @param deviceToken the device token.
     * @return JoinTask
     */
    public JoinTask uploadDeviceToken(String deviceToken) {
        DeviceTokenInfoReq deviceTokenInfoReq = new DeviceTokenInfoReq();
        deviceTokenInfoReq.setDeviceToken(deviceToken);
        JoinTask netObsevable = bridgeServiceApi
                .uploadDeviceToken(bridgeConfig.getAccessToken(), deviceTokenInfoReq)
                .flatMap(new ApiMapper(15));

        ApiMapper errorToResponse = new ApiMapper(16);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * 上传登录账号信息.
     *
     * @param hwSignIn account sign-in info.
     * @return JoinTask
     */
    public JoinTask uploadHwAccountInfo(HWSignIn hwSignIn) {
        // No access token is sent with this call, unlike most calls that go through bridgeConfig.
        JoinTask netObsevable = bridgeServiceApi.uploadHwAccountInfo(hwSignIn)
                .flatMap(new ResultFunc(5));

        ResultFunc errorToResponse = new ResultFunc(6);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * sign Informed consent.
     *
     * @param informedConsentList List<InformedConsent>
     * @return JoinTask
     */
    public JoinTask signInformedConsents(List<InformedConsent> informedConsentList) {
        UserInformedConsentReqList userInformedConsentReqList = new UserInformedConsentReqList();
        userInformedConsentReqList.setInformedConsentList(informedConsentList);
        JoinTask netObsevable = bridgeServiceApi.signInformedConsents(bridgeConfig.getAccessToken(),
                        userInformedConsentReqList)
                .flatMap(new ApiMapper(4));

        ApiMapper errorToResponse = new ApiMapper(5);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getQuestionnaires.
     *
     * @param questionnaireInput QuestionnaireInput
     * @return JoinTask
     */
    public JoinTask getQuestionnaires(QuestionnaireInput questionnaireInput) {
        // questionnaireInput must be non-null, because its query type is read before any request
        // is sent.
        JoinTask netObsevable = bridgeServiceApi
                .getQuestionnaires(bridgeConfig.getAccessToken(),
                        questionnaireInput.getQueryType())
                .flatMap(new ApiMapper(25));

        ApiMapper errorToResponse = new ApiMapper(26);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getQuestionnaireById.
     *
     * @param id String
     * @return JoinTask
     */
    public JoinTask getQuestionnaireById(String id) {
        JoinTask netObsevable = this.bridgeServiceApi
                .getQuestionnaireById(this.bridgeConfig.getAccessToken(), id)
                .flatMap(new ApiMapper(1));

        ApiMapper errorToResponse = new ApiMapper(12);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getUnfilledQuestionnaires.
     *
     * @return JoinTask
     */
    public JoinTask getUnfilledQuestionnaires() {
        JoinTask netObsevable = this.bridgeServiceApi
                .getUnfilledQuestionnaires(this.bridgeConfig.getAccessToken())
                .flatMap(new ApiMapper(6));

        ApiMapper errorToResponse = new ApiMapper(7);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getTopicInfo.
     *
     * @param projectId   String projectId.
     * @param sectionOID  String sectionOID.
     * @param ignoreRoles boolean ignoreRoles.
     * @return JoinTask of the topic info.
     */
    public JoinTask getTopicInfo(String projectId, String sectionOID, boolean ignoreRoles) {
        JoinTask netObsevable = this.bridgeServiceApi.getTopicInfo(this.bridgeConfig.getAccessToken(), projectId,
                        sectionOID, ignoreRoles).flatMap(new ApiMapper(21));

        ApiMapper errorToResponse = new ApiMapper(22);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getTopicInfoCall.
     *
     * @param projectOID  String projectOID.
     * @param topicOID    String topicOID.
     * @param sectionOID  String sectionOID, not sent.
     * @param ignoreRoles boolean ignoreRoles.
     * @return TopicInfo.
     */
    public TopicInfo getTopicInfoCall(String projectOID, String topicOID, String sectionOID, boolean ignoreRoles) {
        // A blocking call that has to run off the main thread. sectionOID is accepted but is not
        // passed to the API. The result is cast straight from the body, so a missing body gives
        // null.
        return (TopicInfo) this.bridgeServiceApi
                .getTopicInfoCall(bridgeConfig.getAccessToken(), projectOID, topicOID, ignoreRoles).execute().body;
    }

    /**
     * getAnswerTopicInfoSync.
     *
     * @return TopicInfo.
     */
    public TopicInfo getAnswerTopicInfoSync() {
        // A blocking call that sends no access token. The result is null when the response has no
        // body.
        return (TopicInfo) this.bridgeServiceApi.getAnswerTopicInfoSync().execute().body;
    }

    /**
     * getTopicInfoSync.
     *
     * @param projectId  String projectId.
     * @param sectionOID String sectionOID.
     * @return TopicInfo.
     */
    public TopicInfo getTopicInfoSync(String projectId, String sectionOID) {
        // A blocking call that sends no access token. The result is null when the response has no
        // body.
        return (TopicInfo) this.bridgeServiceApi.getTopicInfoSync(projectId,
                sectionOID).execute().body;
    }

    /**
     * getAnswerTopicInfo.
     *
     * @return JoinTask Response of TopicInfo.
     */
    public JoinTask getAnswerTopicInfo() {
        JoinTask netObsevable = this.bridgeServiceApi.getAnswerTopicInfo()
                .flatMap(new ResultFunc(3));
        ResultFunc errorToResponse = new ResultFunc(4);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getArticleTypeList.
     *
     * @return JoinTask
     */
    public JoinTask getArticleTypeList() {
        JoinTask netObsevable = bridgeServiceApi
                .getArticleTypes(bridgeConfig.getAccessToken())
                .flatMap(new ApiMapper(17));

        ApiMapper errorToResponse = new ApiMapper(18);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getArticleList.
     *
     * @param articleInput ArticleInput
     * @return JoinTask
     */
    public JoinTask getArticleList(ArticleInput articleInput) {
        // articleInput must be non-null. Every filter and paging value is forwarded as given, with
        // no defaults applied here.
        JoinTask netObsevable = this.bridgeServiceApi
                .getArticleList(bridgeConfig.getAccessToken(), articleInput.getIsBanner(),
                        articleInput.getIsSelected(), articleInput.getIsDialog(),
                        articleInput.getType(), articleInput.getStartTime(),
                        articleInput.getEndTime(), articleInput.getLimit(), articleInput.getOffset())
                .flatMap(new ResultFunc(1));

        ResultFunc errorToResponse = new ResultFunc(2);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * getDialogArticleList.
     *
     * @return JoinTask
     */
    public JoinTask getDialogArticleList() {
        JoinTask netObsevable = bridgeServiceApi
                .getDialogArticle(bridgeConfig.getAccessToken())
                .flatMap(new ApiMapper(10));

        ApiMapper errorToResponse = new ApiMapper(11);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * 退出项目接口.
     *
     * @return JoinTask
     */
    public JoinTask quit() {
        // The project code is passed first and the token second. On success, the mapper clears the
        // local session through signOutResponseFor.
        JoinTask netObsevable = bridgeServiceApi
                .quit(bridgeConfig.getProjectCode(), bridgeConfig.getAccessToken())
                .flatMap(new ServiceMapper(this, 1));
        ApiMapper errorToResponse = new ApiMapper(27);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * 加入项目接口.
     *
     * @return JoinTask
     */
    public JoinTask join() {
        // On success, the mapper stores the returned health code into the session through
        // joinResponseFor.
        JoinTask netObsevable = bridgeServiceApi
                .join(bridgeConfig.getProjectCode(), bridgeConfig.getAccessToken())
                .flatMap(new ServiceMapper(this, 0));
        ApiMapper errorToResponse = new ApiMapper(24);
        JoinTask result = RxHelper.wrap(new ConcatStream(netObsevable, errorToResponse, 1));
        return result;
    }

    /**
     * Runs after a successful join. It copies the health code from the response into the stored
     * session so later questionnaire builders can read it. It is skipped when there is no session
     * provider, but a provider whose getSession() returns null makes setHealthCode throw here.
     */
    private RxSource updateSessionAndRespond(JoinInfo response) {
        UserSessionInfoManager userSessionInfoProvider = this.apiClientProvider.getUserSessionInfoProvider();
        if (userSessionInfoProvider != null) {
            UserSessionInfo session = userSessionInfoProvider.getSession();
            session.setHealthCode(response.getHealthCode());
            userSessionInfoProvider.setSession(session);
        }
        return JoinTask.just(new JoinInfoResp().setData(response)).asSource();
    }

    /**
     * Sets the project id on the unfilled entry before converting it, so the source object is
     * changed as well as being converted.
     */
    private QuestionnaireInfo convertQuestionnaireInfo(
            UnfilledQuestionnaireInfo oneQuesionnaireInfo, String healthCode) {
        String projectCode = bridgeConfig.getProjectCode();
        oneQuesionnaireInfo.setProjectId(projectCode);
        return oneQuesionnaireInfo.convert(healthCode, projectCode);
    }

    public static RxSource messageAckResponse(MessageResponse result) {
        return JoinTask.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true)).asSource();
    }

    public static RxSource articleTypesResponse(ArticleTypesRet result) {
        return JoinTask.just(new ArticleTypeResp().setData(result)).asSource();
    }

    public static RxSource personalInfoResponse(PersonalInfo result) {
        return JoinTask.just(new PersonalInfoResp().setData(result)).asSource();
    }

    public static RxSource presignUrlResponse(PresignConstrainedUrlInfo result) {
        return JoinTask.just(new PresignConstrainedUrlInfoResp().setData(result)).asSource();
    }

    public static RxSource messageSuccessResponse(MessageResponse result) {
        return JoinTask.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true)).asSource();
    }

    public static RxSource messageOkResponse(MessageResponse result) {
        return JoinTask.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true)).asSource();
    }

    public static RxSource avatarResponse(Avatar result) {
        return JoinTask.just(new AvatarResp().setData(result)).asSource();
    }

    public static RxSource scheduleStrategyResponse(ScheduleStrategyInfos result) {
        return JoinTask.just(new ScheduleStrategyResp().setData(result)).asSource();
    }

    public static RxSource dialogArticleInfoResponse(DialogArticleInfo result) {
        return JoinTask.just(new MultiDialogArticleInfoResp().setData(result)).asSource();
    }

    public static RxSource articleInfosResponse(ArticleInfos result) {
        return JoinTask.just(new ArticleInfoResp().setData(result)).asSource();
    }

    public static RxSource unfilledQuestionnaireInfosResponse(UnfilledQuestionnaireInfos result) {
        return JoinTask.just(new QuestionnaireInfosResp().setData(result)).asSource();
    }

    public static RxSource questionnaireInfosResponse(QuestionnaireInfos result) {
        return JoinTask.just(new QuestionnaireInfosResp().setData(result)).asSource();
    }

    public static RxSource specifyQuestionnaireInfoResponse(SpecifyQuestionnaireInfo result) {
        // Logs the whole result serialized as JSON at info level.
        Log.i(TAG, " specifyQuestionnaireInfo = " + JSON.toJSONString(result));
        return JoinTask.just(new SpecifyQuestionnaireInfosResp().setData(result)).asSource();
    }

    public static RxSource topicInfoResponse(TopicInfo result) {
        return JoinTask.just(new TopicInfoResp().setData(result)).asSource();
    }

    public static RxSource topicInfoResultResponse(TopicInfo result) {
        return JoinTask.just(new TopicInfoResp().setData(result)).asSource();
    }

    /**
     * A static bridge into the instance method, so a mapper that holds the service can reach
     * updateSessionAndRespond, which is private.
     */
    public static RxSource joinResponseFor(BridgeService service, JoinInfo response) {
        return service.updateSessionAndRespond(response);
    }

    /**
     * A static bridge into the instance method, so a mapper that holds the service can reach
     * clearSessionAndSignOut, which is private.
     */
    public static RxSource signOutResponseFor(BridgeService service, MessageResponse response) {
        return service.clearSessionAndSignOut(response);
    }

    /**
     * Runs after a successful quit. It clears the stored session and the sign-in key before
     * reporting success, so the account is signed out even if the caller ignores the result.
     */
    private RxSource clearSessionAndSignOut(MessageResponse response) {
        // Clearing happens before the response is built, so a failure in clearUserSessionInfo or
        // setKeySignIn reaches the stream as an error rather than as a success response.
        accountDAO.clearUserSessionInfo();
        accountDAO.setKeySignIn(null);
        return JoinTask.just(new HttpMessageResponse(response.getCode(), response.getMessage(), true)).asSource();
    }
}
