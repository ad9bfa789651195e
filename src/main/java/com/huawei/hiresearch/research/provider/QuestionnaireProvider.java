/*
 * Reads questionnaires for one project and uploads answers to them, all as RxJava Observables. The
 * three read methods pass straight through to the project's BridgeService. Both public submit
 * methods funnel into one private method, which serialises the answers to JSON and packs them as
 * one file into an Archive. It compresses the archive through the BridgeDataProvider and, on
 * success, starts a resumable upload. The two submit methods differ only in the metadata name
 * recorded with the file.
 */
package com.huawei.hiresearch.research.provider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;

import com.huawei.hiresearch.bridge.BridgeManager;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.provider.BridgeDataProvider;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.util.DefaultTransformer;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.QuestionnaireInput;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;
import com.huawei.hiresearch.research.util.gson.QuestionResultListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 问卷数据供应层
 */
public class QuestionnaireProvider extends SignatureVerify {

    public static final String TAG = "QuestionnaireProvider";

    private final BridgeService bridgeService;

    private final BridgeManager bridgeManager;

    private final String projectCode;

    public QuestionnaireProvider(Context context, String projectCode) {
        super(context);
        this.projectCode = projectCode;
        // The manager is kept in a field because the submit path also needs its config and data
        // provider, not just the service.
        this.bridgeManager = BridgeManager2.getInstance(projectCode);
        this.bridgeService = bridgeManager.getBridgeService();
    }

    @SignatureTrace
    public Observable getQuestionnaires(QuestionnaireInput questionnaireInput) {
        return bridgeService.getQuestionnaires(questionnaireInput);
    }

    @SignatureTrace
    public Observable getSpecifiedQuestionnaireById(String questionnaireId) {
        return bridgeService.getQuestionnaireById(questionnaireId);
    }

    @SignatureTrace
    public Observable getUnfilledQuestionnaires() {
        return bridgeService.getUnfilledQuestionnaires();
    }

    /**
     * 提交问卷调查答案
     *
     * @param questionResults 答案信息
     */
    @Deprecated
    public Observable putQuestionnaireResults(List<QuestionResult> questionResults) {
        // Same upload as putQuestionnaireStandardResults except that the metadata name is
        // questionnaire_answer.
        return putQuestionnaireResults("questionnaire_answer", questionResults);
    }

    /**
     * 提交问卷调查答案，元数据名为 QuestionnaireAnswer
     *
     * @param questionResults 答案信息
     */
    public Observable putQuestionnaireStandardResults(List<QuestionResult> questionResults) {
        return putQuestionnaireResults("QuestionnaireAnswer", questionResults);
    }

    @SignatureTrace
    private Observable putQuestionnaireResults(String metadataName, List<QuestionResult> questionResults) {
        BridgeConfig config = this.bridgeManager.getBridgeConfig();
        // QuestionResultListAdapter turns the list into JSON array text, with each entry's answer
        // embedded as a fastjson-produced string.
        String jsonAnswers = GsonUtils.createGSON(ArrayList.class, new QuestionResultListAdapter()).toJson(questionResults);
        // The archive takes its project code from the bridge config rather than from the
        // projectCode field.
        Archive archive = new Archive(config.getProjectCode());
        DateTime now = new DateTime();
        // File name, the string "1" and the category questionnaire are fixed. Only the metadata
        // name varies between callers, and the timestamp is the moment of the call.
        JsonArchiveFile jsonFile = new JsonArchiveFile("questionResults.json", metadataName, "1", now, jsonAnswers,
                "questionnaire");
        archive.add(jsonFile);

        BridgeDataProvider dataProvider = this.bridgeManager.getBridgeDataProvider();
        // flatMap chains the compression result into buildUploadResult, so uploading begins only
        // after compression emits; DefaultTransformer is then applied to the combined stream.
        return dataProvider.compressionAnsewer2Zip(archive)
            .flatMap(uploadFileResp -> buildUploadResult(dataProvider, (UploadFileResp) uploadFileResp))
            .compose(new DefaultTransformer<>());
    }

    /**
     * 文件上传的响应解析
     *
     * @param provider 数据上传服务
     * @param response 文件的上传响应
     * @return 上传结果
     */
    private static ObservableSource buildUploadResult(BridgeDataProvider provider, UploadFileResp response) {
        // A failed compression response becomes an unsuccessful DataUploadResultResp carrying its
        // status code, code and message, so subscribers receive a result object instead of an
        // error.
        if (!response.getSuccess()) {
            Logger.d(TAG, "putQuestionnaireResults", response.getMessage());
            return Observable.just(
                new DataUploadResultResp(response.getStatusCode(), response.getCode(), response.getMessage(), false));
        }
        return provider.resumableUpload(response.getData(), null);
    }
}
