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

/**
 * Many single-function mappers are packed into one class. The code fixed at construction chooses
 * which AuthenticationService or BridgeService method handles each value.
 */
public final class BridgeResultMapper implements Y8.b_2 {
    public final int type;

    public BridgeResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Codes are positional. Renumbering or reordering the cases changes behaviour wherever a
        // mapper is built with a literal code.
        switch (this.type) {
            case 0:
                return AuthenticationService.a((Throwable) obj);
            case 1:
                // Several BridgeService methods share the name a. The cast chooses the overload at
                // compile time, so changing the cast changes which method runs.
                return BridgeService.a((SpecifyQuestionnaireInfo) obj);
            case 2:
                return BridgeService.a((ScheduleStrategyInfos) obj);
            case 3:
                return BridgeService.j((Throwable) obj);
            case 4:
                return BridgeService.b((MessageResponse) obj);
            case 5:
                return BridgeService.q((Throwable) obj);
            case 6:
                return BridgeService.a((UnfilledQuestionnaireInfos) obj);
            case 7:
                return BridgeService.l((Throwable) obj);
            case 8:
                return BridgeService.a((PresignConstrainedUrlInfo) obj);
            case 9:
                return BridgeService.g((Throwable) obj);
            case 10:
                return BridgeService.a((DialogArticleInfo) obj);
            case 11:
                return BridgeService.e((Throwable) obj);
            case 12:
                return BridgeService.h((Throwable) obj);
            case 13:
                return BridgeService.a((MessageResponse) obj);
            case 14:
                return BridgeService.p((Throwable) obj);
            case 15:
                return BridgeService.c((MessageResponse) obj);
            case 16:
                return BridgeService.r((Throwable) obj);
            case 17:
                return BridgeService.a((ArticleTypesRet) obj);
            case 18:
                return BridgeService.c((Throwable) obj);
            case 19:
                return BridgeService.a((PersonalInfo) obj);
            case 20:
                return BridgeService.m((Throwable) obj);
            case 21:
                return BridgeService.b((TopicInfo) obj);
            case 22:
                return BridgeService.k((Throwable) obj);
            case 23:
                return BridgeService.a((Avatar) obj);
            case 24:
                return BridgeService.n((Throwable) obj);
            case 25:
                return BridgeService.a((QuestionnaireInfos) obj);
            case 26:
                return BridgeService.i((Throwable) obj);
            case 27:
                return BridgeService.o((Throwable) obj);
            case 28:
                return BridgeService.a((InformedConsentsRet) obj);
            // Every code above 28, and any negative code, lands here and treats its input as a
            // Throwable.
            default:
                return BridgeService.f((Throwable) obj);
        }
    }
}
