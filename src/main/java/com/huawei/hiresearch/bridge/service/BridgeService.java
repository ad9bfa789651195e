/*
 * Wraps the calls of BridgeServiceApi in RxJava observables that emit typed response objects. Each
 * observable request method builds the network observable, sends its success value through a
 * mapper with flatMap, and hands any error to a second mapper with onErrorResumeNext. The static
 * helpers have the matching shapes: the on...Error ones turn a BridgeServiceException into a
 * response built from its status code, code and message and pass other throwables on as errors,
 * while the ...Response ones wrap a server result in a response. Join and quit give their mapper
 * the service itself, which joinResponseFor and signOutResponseFor need to reach the private
 * session handlers. Three further methods run their call synchronously and return the body.
 */
package com.huawei.hiresearch.bridge.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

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


import java.io.IOException;
import java.util.List;


import app.bridge.callbacks.BridgeResultMapper;
import app.bridge.callbacks.ServiceResultMapper;
import app.bridge.callbacks.BridgeServiceMapper;

/**
 * Client for the bridge service API.
 */
public class BridgeService {
    /**
     * Tag passed to every Logger and Log call in this class, so all its log lines can be filtered
     * together.
     */
    public static final String TAG = "BridgeService";

    public final int MAXQUERYDAY = 5;

    /**
     * Main client of the API, built by the ApiClient with its interceptors. Every request method
     * dereferences it, so it must be set before any of them is called.
     */
    public BridgeServiceApi bridgeServiceApi = null;

    /**
     * Second client of the same API interface, built by getClientWithInterceptorsNoConvertor. Like
     * bridgeServiceApi, it is set only when the constructor gets an ApiClient.
     */
    public BridgeServiceApi bridgeServiceApiNoConvertor = null;

    /**
     * Kept so the questionnaire builders and updateSessionAndRespond can reach the user session
     * provider. It stays null when the constructor gets no ApiClient.
     */
    public ApiClient apiClientProvider = null;

    /**
     * Source of the access token and project code. The request methods read them each time they
     * build a request, not once at construction.
     */
    public final BridgeConfig bridgeConfig;

    /**
     * Account storage that only clearSessionAndSignOut uses in this class, to drop the stored
     * session and sign-in key.
     */
    public final UserAccountDao accountDAO;

    /**
     * Constructor.
     *
     * @param apiClient  ApiClient
     * @param tmpConfig  BridgeConfig
     * @param accountDAO UserAccountDao
     */
    public BridgeService(ApiClient apiClient, BridgeConfig tmpConfig, UserAccountDao accountDAO) {
        // With a null ApiClient all three client fields stay null. The object can still be built,
        // but any request method then fails when it dereferences bridgeServiceApi.
        if (apiClient != null) {
            bridgeServiceApi = apiClient.getClientWithInterceptors(BridgeServiceApi.class);
            bridgeServiceApiNoConvertor = apiClient.getClientWithInterceptorsNoConvertor(BridgeServiceApi.class);
            apiClientProvider = apiClient;
        }
        // Config and account storage are assigned whether or not an ApiClient was given.
        bridgeConfig = tmpConfig;
        this.accountDAO = accountDAO;
    }

    /**
     * Error handler for the informed-consent request. It logs every throwable with its stack
     * trace. A BridgeServiceException becomes a single InformedConsentResp item, so the subscriber
     * gets it through onNext instead of onError; for example, status 401 with its code and message
     * arrives as one response whose last flag is false. Any other throwable, such as an
     * IOException, is re-emitted unchanged as an error.
     */
    public static ObservableSource onInformedConsentsError(Throwable throwable) {
        Logger.e(TAG, "getInformedConsents", "get informedConsent failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new InformedConsentResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Does not wrap the whole InformedConsentsRet: it takes the consent list out of the result and
     * sets only that list as the response data.
     */
    public static ObservableSource informedConsentsResponse(InformedConsentsRet result) {
        return Observable.just(new InformedConsentResp().setData(result.getInformedConsentList()));
    }

    /**
     * getInformedConsents.
     *
     * @return Observable InformedConsentsRet
     */
    public Observable getInformedConsents() {
        // Unlike the other request methods, it reads the access token from the config of the first
        // BridgeManager2 instance, not from this service's bridgeConfig field.
        Observable netObsevable =
                bridgeServiceApi.getInformedConsents(BridgeManager2.getFirstInstance().getBridgeConfig().getAccessToken())
                        .flatMap(new BridgeResultMapper(28));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(29);
        // An error of the network stream is answered by the error-to-response step. Each request
        // method below follows the same pattern with its own pair of mapper ids.
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * Same conversion as onInformedConsentsError, producing a PresignConstrainedUrlInfoResp.
     * Throwables that are not BridgeServiceException still end the stream with an error.
     */
    public static ObservableSource onPresignUrlError(Throwable throwable) {
        Logger.e(TAG, "getPresignConstrainedObjectURL", "get object url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new PresignConstrainedUrlInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Turns a BridgeServiceException into a failed AvatarResp carrying its status code, code and
     * message. Other throwables are re-emitted as errors.
     */
    public static ObservableSource onAvatarUploadUrlError(Throwable throwable) {
        Logger.e(TAG, "getAvatarUploadUrl", "get upload url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new AvatarResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Failure form of the dialog-article request: a BridgeServiceException becomes a
     * MultiDialogArticleInfoResp, anything else stays an error.
     */
    public static ObservableSource onDialogArticleError(Throwable throwable) {
        Logger.e(TAG, "getDialogArticle", "getDialogArticle failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new MultiDialogArticleInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into an ArticleTypeResp, the same type
     * articleTypesResponse emits on success, so one subscriber type handles both outcomes.
     */
    public static ObservableSource onArticleListError(Throwable throwable) {
        Logger.e(TAG, "getArticleList", "getArticleList failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new ArticleTypeResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into an ArticleInfoResp, the same type
     * articleInfosResponse emits on success. Other throwables pass through as errors.
     */
    public static ObservableSource onArticleInfoError(Throwable throwable) {
        Logger.e(TAG, "getArticleList", "getArticleList failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new ArticleInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into a ScheduleStrategyResp, the same type
     * scheduleStrategyResponse emits. Other throwables are re-emitted unchanged.
     */
    public static ObservableSource onScheduleStrategyError(Throwable throwable) {
        Logger.e(TAG, "getAvatarUploadUrl", "get schedule strategy infos url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new ScheduleStrategyResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Failure form for quit: a BridgeServiceException becomes an HttpMessageResponse with the last
     * argument false, while the message success helpers pass true.
     */
    public static ObservableSource onQuitError(Throwable throwable) {
        Logger.e(TAG, "quit", "quit failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into a JoinInfoResp, the type updateSessionAndRespond
     * emits after a successful join. Other throwables stay errors.
     */
    public static ObservableSource onJoinError(Throwable throwable) {
        Logger.e(TAG, "joinByMobile", "join failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new JoinInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts the server's unfilled questionnaires into a fresh QuestionnaireInfos, stamping each
     * entry with the current health code and project code through convertQuestionnaireInfo. A null
     * input or a null questionnaire list gives an empty result, not null.
     */
    private QuestionnaireInfos buildUnfilledQuesions(UnfilledQuestionnaireInfos unfilledQuesionInfos) {
        QuestionnaireInfos questionnaireInfos = new QuestionnaireInfos();
        String healthcode = null;
        // Each link in the chain from client to session is checked. If any is missing, the health
        // code stays null and the questionnaires are still converted with a null health code.
        if (this.apiClientProvider != null && this.apiClientProvider.getUserSessionInfoProvider() != null &&
                this.apiClientProvider.getUserSessionInfoProvider().getSession() != null) {
            UserSessionInfo info = this.apiClientProvider.getUserSessionInfoProvider().getSession();
            healthcode = info.getHealthCode();
        }
        // Entries are converted in list order, so the result keeps the server's order.
        if (unfilledQuesionInfos != null && unfilledQuesionInfos.getQuestionnaires() != null) {
            for (UnfilledQuestionnaireInfo oneUnFilledQuesionnaireInfo : unfilledQuesionInfos.getQuestionnaires()) {
                QuestionnaireInfo questionnaireInfo = convertQuestionnaireInfo(oneUnFilledQuesionnaireInfo, healthcode);
                questionnaireInfos.addQuestionnaireInfo(questionnaireInfo);
            }
        }
        return questionnaireInfos;
    }

    /**
     * Keeps only the questionnaires whose status is 1 and returns them in a new
     * QuestionnaireInfos, in their original order. For example, entries with status 1, 0 and 1
     * give a result of two entries. The kept entries are the same objects as in the input and are
     * changed in place, not copied.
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
                // Entries with any other status are left out and not changed.
                if (oneQuesionnaireInfo.getStatus() == 1) {
                    String projectCode = bridgeConfig.getProjectCode();
                    oneQuesionnaireInfo.setProjectId(projectCode);
                    // The entry's own createTime is passed back with the health code and project
                    // code, so setQuestionnaireInfo gets all three values from this one place.
                    oneQuesionnaireInfo.setQuestionnaireInfo(healthcode, projectCode,
                            oneQuesionnaireInfo.getCreateTime());
                    questionnaireInfos.addQuestionnaireInfo(oneQuesionnaireInfo);
                }
            }
        }
        return questionnaireInfos;
    }

    /**
     * Logs only the throwable's message through android Log, with no stack trace, unlike the
     * Logger-based handlers. It then converts a BridgeServiceException into a failed
     * QuestionnaireInfosResp.
     */
    public static ObservableSource onQuestionnaireInfosError(Throwable throwable) {
        Log.e(TAG, "getQuestionnaires failed." + throwable.getMessage());
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new QuestionnaireInfosResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Gives the same result as onQuestionnaireInfosError. The only difference is that it logs
     * through Logger, with the method name and the full throwable.
     */
    public static ObservableSource onQuestionnairesError(Throwable throwable) {
        Logger.e(TAG, "getQuestionnaires", "get questionaires failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new QuestionnaireInfosResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into a SpecifyQuestionnaireInfosResp, the type
     * specifyQuestionnaireInfoResponse emits on success. Like onQuestionnaireInfosError, it logs
     * only the message text.
     */
    public static ObservableSource onQuestionnaireByIdError(Throwable throwable) {
        Log.e(TAG, "getQuestionnaireById failed." + throwable.getMessage());
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new SpecifyQuestionnaireInfosResp(exception.getStatusCode(),
                    exception.getCode(), exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Logs only when the throwable is a BridgeServiceException, so other errors reach the
     * subscriber without a log line from here. That exception becomes a failed PersonalInfoResp.
     */
    public static ObservableSource onUserInfoError(Throwable throwable) {
        if (throwable instanceof BridgeServiceException) {
            Logger.e(TAG, "getUserInfo", "get userinfo failed.", throwable);
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new PersonalInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * Converts a BridgeServiceException from saving user info into an HttpMessageResponse with the
     * last argument false. Other throwables stay errors.
     */
    public static ObservableSource onSaveUserInfoError(Throwable throwable) {
        Logger.e(TAG, "saveUserInfo", "save userinfo failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException into a failed TopicInfoResp, the type topicInfoResponse
     * emits on success.
     */
    public static ObservableSource onTopicInfoError(Throwable throwable) {
        Logger.e(TAG, "getTopicInfo", "get topic info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new TopicInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Same conversion as onTopicInfoError, but logged under the answer-topic method name, so the
     * two requests can be told apart in logs.
     */
    public static ObservableSource onAnswerTopicInfoError(Throwable throwable) {
        Logger.e(TAG, "getAnswerTopicInfo", "get answer topic info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new TopicInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Turns a BridgeServiceException from signing consents into an HttpMessageResponse whose last
     * argument is false. Other throwables pass through as errors.
     */
    public static ObservableSource onSignInformedConsentsError(Throwable throwable) {
        Logger.e(TAG, "signInformedConsents", "signInformedConsents failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException from the device-token upload into an HttpMessageResponse
     * whose last argument is false.
     */
    public static ObservableSource onUploadDeviceTokenError(Throwable throwable) {
        Logger.e(TAG, "uploadDevicetoken", "uploadDevicetoken failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * Converts a BridgeServiceException from the account-info upload into an HttpMessageResponse
     * whose last argument is false. Any other throwable is re-emitted.
     */
    public static ObservableSource onUploadHwAccountInfoError(Throwable throwable) {
        Logger.e(TAG, "uploadHwAccountInfo", "uploadHwAccountInfo failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    /**
     * getPresignConstrainedObjectURL.
     *
     * @param fileName the file name
     * @return Observable Observable PresignConstrainedUrlInfo Object.
     */
    public Observable getPresignConstrainedObjectURL(String fileName) {
        // The access token and file name are read when this method runs and captured in the
        // request. A token refreshed after the observable is built but before it is subscribed is
        // not used.
        Observable netObsevable = bridgeServiceApi
                .getPresignConstrainedObjectURL(bridgeConfig.getAccessToken(), fileName)
                .flatMap(new BridgeResultMapper(8));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(9);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getScheduleStrategyInfos
     *
     * @return Observable Observable ScheduleStrategyInfos Object
     */
    public Observable getScheduleStrategyInfos() {
        // Passes no access token or project code argument, unlike most requests here, so the
        // request carries only what the client's interceptors add.
        Observable netObsevable = bridgeServiceApi
                .getScheduleStrategyByProjectId()
                .flatMap(new BridgeResultMapper(2));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(3);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getAvatarUploadUrl.
     *
     * @return Observable Avatar Object.
     */
    public Observable getAvatarUploadUrl() {
        // Passes no arguments at all. Success goes through a BridgeResultMapper, while errors go
        // to a ServiceResultMapper.
        Observable netObsevable = bridgeServiceApi
                .getAvatarUploadUrl()
                .flatMap(new BridgeResultMapper(23));

        // This method uses a ServiceResultMapper for errors.
        ServiceResultMapper errorToResponse = new ServiceResultMapper(0);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * save userinfo.
     *
     * @param userInfo UserInfo
     * @return Observable
     */
    public Observable saveUserInfo(UserInfo userInfo) {
        // Sends the UserInfo object as given, together with the token current at call time.
        Observable netObsevable = bridgeServiceApi
                .saveUserInfo(bridgeConfig.getAccessToken(), userInfo)
                .flatMap(new BridgeResultMapper(13));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(14);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * Builds a success HttpMessageResponse from the server's code and message, with the last
     * argument true, the counterpart of the false used by the message error handlers.
     */
    public static ObservableSource messageResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(),
                true));
    }

    /**
     * getUserInfo.
     *
     * @return Observable
     */
    public Observable getUserInfo() {
        // Passes no access token argument, like getScheduleStrategyInfos and getAvatarUploadUrl.
        Observable netObsevable = bridgeServiceApi
                .getUserInfo()
                .flatMap(new BridgeResultMapper(19));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(20);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * Uplate the device token to server.
     *
     * @param deviceToken the device token.
     * @return Observable
     */
    public Observable uploadDeviceToken(String deviceToken) {
        // The bare token string is wrapped in a DeviceTokenInfoReq because the API takes the
        // request object, not the string.
        DeviceTokenInfoReq deviceTokenInfoReq = new DeviceTokenInfoReq();
        deviceTokenInfoReq.setDeviceToken(deviceToken);
        Observable netObsevable = bridgeServiceApi
                .uploadDeviceToken(bridgeConfig.getAccessToken(), deviceTokenInfoReq)
                .flatMap(new BridgeResultMapper(15));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(16);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * 上传登录账号信息.
     *
     * @param hwSignIn account sign-in info.
     * @return Observable
     */
    public Observable uploadHwAccountInfo(HWSignIn hwSignIn) {
        // Uses ServiceResultMapper for both the success and the error step, and sends the sign-in
        // object without an access token argument.
        Observable netObsevable = bridgeServiceApi.uploadHwAccountInfo(hwSignIn)
                .flatMap(new ServiceResultMapper(5));

        ServiceResultMapper errorToResponse = new ServiceResultMapper(6);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * sign Informed consent.
     *
     * @param informedConsentList List<InformedConsent>
     * @return Observable
     */
    public Observable signInformedConsents(List<InformedConsent> informedConsentList) {
        // The caller's list is set on a new UserInformedConsentReqList wrapper, which is what the
        // API takes as the request body.
        UserInformedConsentReqList userInformedConsentReqList = new UserInformedConsentReqList();
        userInformedConsentReqList.setInformedConsentList(informedConsentList);
        Observable netObsevable = bridgeServiceApi.signInformedConsents(bridgeConfig.getAccessToken(),
                        userInformedConsentReqList)
                .flatMap(new BridgeResultMapper(4));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(5);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getQuestionnaires.
     *
     * @param questionnaireInput QuestionnaireInput
     * @return Observable
     */
    public Observable getQuestionnaires(QuestionnaireInput questionnaireInput) {
        // getQueryType is called right away, so a null questionnaireInput fails when this method
        // is called, not later at subscription.
        Observable netObsevable = bridgeServiceApi
                .getQuestionnaires(bridgeConfig.getAccessToken(),
                        questionnaireInput.getQueryType())
                .flatMap(new BridgeResultMapper(25));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(26);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getQuestionnaireById.
     *
     * @param id String
     * @return Observable
     */
    public Observable getQuestionnaireById(String id) {
        Observable netObsevable = this.bridgeServiceApi
                .getQuestionnaireById(this.bridgeConfig.getAccessToken(), id)
                .flatMap(new BridgeResultMapper(1));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(12);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getUnfilledQuestionnaires.
     *
     * @return Observable
     */
    public Observable getUnfilledQuestionnaires() {
        // Takes no input except the token read at call time. Like every request here, the result
        // depends on the mapper pair it is given.
        Observable netObsevable = this.bridgeServiceApi
                .getUnfilledQuestionnaires(this.bridgeConfig.getAccessToken())
                .flatMap(new BridgeResultMapper(6));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(7);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getTopicInfo.
     *
     * @param projectId   String projectId.
     * @param sectionOID  String sectionOID.
     * @param ignoreRoles boolean ignoreRoles.
     * @return Observable of the topic info.
     */
    public Observable getTopicInfo(String projectId, String sectionOID, boolean ignoreRoles) {
        // All three arguments and the token are sent with the request, unlike getTopicInfoCall,
        // which drops its sectionOID.
        Observable netObsevable = this.bridgeServiceApi.getTopicInfo(this.bridgeConfig.getAccessToken(), projectId,
                        sectionOID, ignoreRoles).flatMap(new BridgeResultMapper(21));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(22);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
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
    public TopicInfo getTopicInfoCall(String projectOID, String topicOID, String sectionOID, boolean ignoreRoles)
            throws IOException {
        // Runs the call on the caller's thread, so it must not be called where blocking is not
        // allowed. A network failure is thrown as IOException from execute, and the body is cast
        // to TopicInfo with no mapper or error conversion.
        return (TopicInfo) this.bridgeServiceApi
                .getTopicInfoCall(bridgeConfig.getAccessToken(), projectOID, topicOID, ignoreRoles).execute().body();
    }

    /**
     * getAnswerTopicInfoSync.
     *
     * @return TopicInfo.
     */
    public TopicInfo getAnswerTopicInfoSync() throws IOException {
        // Synchronous form of getAnswerTopicInfo. It blocks until the call completes, throws
        // IOException on a transport failure, and skips the response wrappers.
        return (TopicInfo) this.bridgeServiceApi.getAnswerTopicInfoSync().execute().body();
    }

    /**
     * getTopicInfoSync.
     *
     * @param projectId  String projectId.
     * @param sectionOID String sectionOID.
     * @return TopicInfo.
     */
    public TopicInfo getTopicInfoSync(String projectId, String sectionOID) throws IOException {
        // Blocking call without an access token argument. It returns the body cast to TopicInfo
        // and does not convert errors into response objects.
        return (TopicInfo) this.bridgeServiceApi.getTopicInfoSync(projectId,
                sectionOID).execute().body();
    }

    /**
     * getAnswerTopicInfo.
     *
     * @return Observable Response of TopicInfo.
     */
    public Observable getAnswerTopicInfo() {
        // Both steps use ServiceResultMapper, and there is no access token argument, unlike
        // getTopicInfo.
        Observable netObsevable = this.bridgeServiceApi.getAnswerTopicInfo()
                .flatMap(new ServiceResultMapper(3));
        ServiceResultMapper errorToResponse = new ServiceResultMapper(4);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getArticleTypeList.
     *
     * @return Observable
     */
    public Observable getArticleTypeList() {
        // Fetches the article types with the token read at call time. An error is handed to the
        // error mapper, which can turn it into a response item.
        Observable netObsevable = bridgeServiceApi
                .getArticleTypes(bridgeConfig.getAccessToken())
                .flatMap(new BridgeResultMapper(17));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(18);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getArticleList.
     *
     * @param articleInput ArticleInput
     * @return Observable
     */
    public Observable getArticleList(ArticleInput articleInput) {
        // All nine filter and paging values are read from articleInput at call time and passed in
        // a fixed order that must match the API method's parameters. A null articleInput fails
        // right away.
        Observable netObsevable = this.bridgeServiceApi
                .getArticleList(bridgeConfig.getAccessToken(), articleInput.getIsBanner(),
                        articleInput.getIsSelected(), articleInput.getIsDialog(),
                        articleInput.getType(), articleInput.getStartTime(),
                        articleInput.getEndTime(), articleInput.getLimit(), articleInput.getOffset())
                .flatMap(new ServiceResultMapper(1));

        ServiceResultMapper errorToResponse = new ServiceResultMapper(2);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * getDialogArticleList.
     *
     * @return Observable
     */
    public Observable getDialogArticleList() {
        // Same flatMap and onErrorResumeNext pattern as the others, with its own mapper pair.
        Observable netObsevable = bridgeServiceApi
                .getDialogArticle(bridgeConfig.getAccessToken())
                .flatMap(new BridgeResultMapper(10));

        BridgeResultMapper errorToResponse = new BridgeResultMapper(11);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * 退出项目接口.
     *
     * @return Observable
     */
    public Observable quit() {
        // The success step is a BridgeServiceMapper that gets this service, which
        // signOutResponseFor needs to reach clearSessionAndSignOut. Errors use a plain
        // BridgeResultMapper.
        Observable netObsevable = bridgeServiceApi
                .quit(bridgeConfig.getProjectCode(), bridgeConfig.getAccessToken())
                .flatMap(new BridgeServiceMapper(this, 1));
        BridgeResultMapper errorToResponse = new BridgeResultMapper(27);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * 加入项目接口.
     *
     * @return Observable
     */
    public Observable join() {
        // Like quit, it passes this service to a BridgeServiceMapper so the join result can reach
        // updateSessionAndRespond through joinResponseFor, and it routes errors to a
        // BridgeResultMapper.
        Observable netObsevable = bridgeServiceApi
                .join(bridgeConfig.getProjectCode(), bridgeConfig.getAccessToken())
                .flatMap(new BridgeServiceMapper(this, 0));
        BridgeResultMapper errorToResponse = new BridgeResultMapper(24);
        Observable result = netObsevable.onErrorResumeNext(errorToResponse);
        return result;
    }

    /**
     * Runs after a successful join. It copies the health code from the response into the stored
     * session so later questionnaire builders can read it. It is skipped when there is no session
     * provider or when the provider holds no session.
     */
    private ObservableSource updateSessionAndRespond(JoinInfo response) {
        // apiClientProvider is dereferenced without a check, so this needs the service to have
        // been built with a non-null ApiClient.
        UserSessionInfoManager userSessionInfoProvider = this.apiClientProvider.getUserSessionInfoProvider();
        if (userSessionInfoProvider != null) {
            UserSessionInfo session = userSessionInfoProvider.getSession();
            if (session != null) {
                session.setHealthCode(response.getHealthCode());
                // The changed session object is handed back through setSession rather than relying
                // on the change in place alone.
                userSessionInfoProvider.setSession(session);
            }
        }
        return Observable.just(new JoinInfoResp().setData(response));
    }

    /**
     * Sets the project id on the unfilled entry itself before converting it, so the input object
     * is changed as well as used to build the returned QuestionnaireInfo.
     */
    private QuestionnaireInfo convertQuestionnaireInfo(
            UnfilledQuestionnaireInfo oneQuesionnaireInfo, String healthCode) {
        String projectCode = bridgeConfig.getProjectCode();
        oneQuesionnaireInfo.setProjectId(projectCode);
        return oneQuesionnaireInfo.convert(healthCode, projectCode);
    }

    /**
     * Same construction as messageResponse: the server's code and message with the last argument
     * true.
     */
    public static ObservableSource messageAckResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true));
    }

    /**
     * Wraps the whole ArticleTypesRet as the data of a new ArticleTypeResp, emitted as a single
     * item.
     */
    public static ObservableSource articleTypesResponse(ArticleTypesRet result) {
        return Observable.just(new ArticleTypeResp().setData(result));
    }

    /**
     * Wraps the PersonalInfo as the data of a new PersonalInfoResp. onUserInfoError produces the
     * same type on failure.
     */
    public static ObservableSource personalInfoResponse(PersonalInfo result) {
        return Observable.just(new PersonalInfoResp().setData(result));
    }

    /**
     * Wraps the presigned URL info in a PresignConstrainedUrlInfoResp. onPresignUrlError emits the
     * same type on failure.
     */
    public static ObservableSource presignUrlResponse(PresignConstrainedUrlInfo result) {
        return Observable.just(new PresignConstrainedUrlInfoResp().setData(result));
    }

    /**
     * Same body as messageResponse and messageAckResponse: one HttpMessageResponse with the last
     * argument true.
     */
    public static ObservableSource messageSuccessResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true));
    }

    /**
     * Also the same body as messageResponse: server code and message, with the last argument true.
     */
    public static ObservableSource messageOkResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true));
    }

    /**
     * Wraps the Avatar in an AvatarResp. onAvatarUploadUrlError produces the same type for
     * BridgeServiceException failures.
     */
    public static ObservableSource avatarResponse(Avatar result) {
        return Observable.just(new AvatarResp().setData(result));
    }

    /**
     * Wraps the ScheduleStrategyInfos in a ScheduleStrategyResp, emitted as one item.
     */
    public static ObservableSource scheduleStrategyResponse(ScheduleStrategyInfos result) {
        return Observable.just(new ScheduleStrategyResp().setData(result));
    }

    /**
     * Wraps the DialogArticleInfo in a MultiDialogArticleInfoResp, the same type
     * onDialogArticleError emits.
     */
    public static ObservableSource dialogArticleInfoResponse(DialogArticleInfo result) {
        return Observable.just(new MultiDialogArticleInfoResp().setData(result));
    }

    /**
     * Wraps the ArticleInfos in an ArticleInfoResp, emitted as a single item.
     */
    public static ObservableSource articleInfosResponse(ArticleInfos result) {
        return Observable.just(new ArticleInfoResp().setData(result));
    }

    /**
     * Sets the server's unfilled questionnaires on the response as they are, without going through
     * buildUnfilledQuesions, so no health code or project code is added here.
     */
    public static ObservableSource unfilledQuestionnaireInfosResponse(UnfilledQuestionnaireInfos result) {
        return Observable.just(new QuestionnaireInfosResp().setData(result));
    }

    /**
     * Wraps the QuestionnaireInfos as received; the status filter of buildQuesions is not applied
     * here.
     */
    public static ObservableSource questionnaireInfosResponse(QuestionnaireInfos result) {
        return Observable.just(new QuestionnaireInfosResp().setData(result));
    }

    /**
     * The whole result is serialised with fastjson only for the info log line, and then wrapped
     * unchanged.
     */
    public static ObservableSource specifyQuestionnaireInfoResponse(SpecifyQuestionnaireInfo result) {
        Log.i(TAG, " specifyQuestionnaireInfo = " + JSON.toJSONString(result));
        return Observable.just(new SpecifyQuestionnaireInfosResp().setData(result));
    }

    /**
     * Wraps the TopicInfo in a TopicInfoResp.
     */
    public static ObservableSource topicInfoResponse(TopicInfo result) {
        return Observable.just(new TopicInfoResp().setData(result));
    }

    /**
     * Same body as topicInfoResponse.
     */
    public static ObservableSource topicInfoResultResponse(TopicInfo result) {
        return Observable.just(new TopicInfoResp().setData(result));
    }

    /**
     * Static entry point with a callback-friendly signature. It forwards to the private
     * updateSessionAndRespond of the given service, so service must not be null.
     */
    public static ObservableSource joinResponseFor(BridgeService service, JoinInfo response) {
        return service.updateSessionAndRespond(response);
    }

    /**
     * Static entry point that forwards to the private clearSessionAndSignOut of the given service.
     * A null service fails here.
     */
    public static ObservableSource signOutResponseFor(BridgeService service, MessageResponse response) {
        return service.clearSessionAndSignOut(response);
    }

    /**
     * Clears the stored account state and then reports success. The clearing runs before the
     * response item is emitted, so a subscriber that reacts to the item finds the session already
     * gone.
     */
    private ObservableSource clearSessionAndSignOut(MessageResponse response) {
        // Both stored values are cleared: the session info first, then the sign-in key is set to
        // null.
        accountDAO.clearUserSessionInfo();
        accountDAO.setKeySignIn(null);
        return Observable.just(new HttpMessageResponse(response.getCode(), response.getMessage(), true));
    }
}
