/*
 * Turns one RxJava Function class into many callbacks by switching on an integer code fixed at
 * construction. apply casts its argument to the type the chosen case expects, either a response
 * model or a Throwable, and hands it to one static method on AuthenticationService or
 * BridgeService, returning that method's ObservableSource unchanged. Instances keep no other
 * state, so one instance can be reused for every item of a stream. The code has to match the kind
 * of value the stream delivers, or the cast fails.
 */
package app.bridge.callbacks;

import com.huawei.hiresearch.bridge.model.bridge.ArticleTypesRet;
import com.huawei.hiresearch.bridge.model.bridge.DialogArticleInfo;
import com.huawei.hiresearch.bridge.model.bridge.PresignConstrainedUrlInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfos;
import com.huawei.hiresearch.bridge.model.bridge.SpecifyQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.consent.InformedConsentsRet;
import com.huawei.hiresearch.bridge.model.personal.Avatar;
import com.huawei.hiresearch.bridge.model.personal.PersonalInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class BridgeResultMapper implements Function<Object, ObservableSource<Object>> {
    /**
     * Selects the branch in apply; it is final, so an instance keeps the same mapping for its
     * whole life. Codes 0 to 28 have their own cases, and any other value, including negatives,
     * falls through to the default.
     */
    public final int type;

    public BridgeResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final ObservableSource<Object> apply(Object obj) {
        // Each case makes an unchecked downcast before calling its target, so passing, say, a
        // MessageResponse to an instance built with code 2 raises ClassCastException inside apply
        // instead of reaching scheduleStrategyResponse.
        switch (this.type) {
            case 0:
                // Code 0 is the only case routed to AuthenticationService; every other case calls
                // BridgeService.
                return AuthenticationService.onSignInError((Throwable) obj);
            case 1:
                return BridgeService.specifyQuestionnaireInfoResponse((SpecifyQuestionnaireInfo) obj);
            case 2:
                return BridgeService.scheduleStrategyResponse((ScheduleStrategyInfos) obj);
            case 3:
                return BridgeService.onScheduleStrategyError((Throwable) obj);
            case 4:
                return BridgeService.messageAckResponse((MessageResponse) obj);
            case 5:
                return BridgeService.onSignInformedConsentsError((Throwable) obj);
            case 6:
                return BridgeService.unfilledQuestionnaireInfosResponse((UnfilledQuestionnaireInfos) obj);
            case 7:
                return BridgeService.onQuestionnaireInfosError((Throwable) obj);
            case 8:
                return BridgeService.presignUrlResponse((PresignConstrainedUrlInfo) obj);
            case 9:
                return BridgeService.onPresignUrlError((Throwable) obj);
            case 10:
                return BridgeService.dialogArticleInfoResponse((DialogArticleInfo) obj);
            case 11:
                return BridgeService.onDialogArticleError((Throwable) obj);
            case 12:
                return BridgeService.onQuestionnaireByIdError((Throwable) obj);
            case 13:
                return BridgeService.messageResponse((MessageResponse) obj);
            case 14:
                return BridgeService.onSaveUserInfoError((Throwable) obj);
            case 15:
                return BridgeService.messageSuccessResponse((MessageResponse) obj);
            case 16:
                return BridgeService.onUploadDeviceTokenError((Throwable) obj);
            case 17:
                return BridgeService.articleTypesResponse((ArticleTypesRet) obj);
            case 18:
                return BridgeService.onArticleListError((Throwable) obj);
            case 19:
                return BridgeService.personalInfoResponse((PersonalInfo) obj);
            case 20:
                return BridgeService.onUserInfoError((Throwable) obj);
            case 21:
                return BridgeService.topicInfoResponse((TopicInfo) obj);
            case 22:
                return BridgeService.onTopicInfoError((Throwable) obj);
            case 23:
                return BridgeService.avatarResponse((Avatar) obj);
            case 24:
                return BridgeService.onJoinError((Throwable) obj);
            case 25:
                return BridgeService.questionnaireInfosResponse((QuestionnaireInfos) obj);
            case 26:
                return BridgeService.onQuestionnairesError((Throwable) obj);
            case 27:
                return BridgeService.onQuitError((Throwable) obj);
            case 28:
                return BridgeService.informedConsentsResponse((InformedConsentsRet) obj);
            // Reached for code 29 and for every value outside 0 to 28, so the argument has to be a
            // Throwable; anything else fails the cast.
            default:
                return BridgeService.onInformedConsentsError((Throwable) obj);
        }
    }
}
