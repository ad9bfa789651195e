package com.huawei.hiresearch.research.util.gson;

import J5.F_2;

import Q5.b_2;
import Q5.d_2;
import Q5.e_2;

import W4.Y7_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.model.bridge.AnswerInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;

import java.io.IOException;

/**
 * question result 的单一对象序列化和反序列化器
 */
public class QuestionResultAdapter extends F_2 {
    /**
     * A null reader yields null rather than an exception. Keys must match the names written below
     * exactly, including the mixed case of studyId and uniqueId. Unknown keys are skipped.
     */
    @Override
    public Object read(b_2 jsonReader) throws e_2 {
        if (jsonReader == null) {
            return null;
        }
        QuestionResult result = new QuestionResult();
        jsonReader.b();
        while (jsonReader.q()) {
            String name = jsonReader.K();
            switch (name) {
                case "externalid":
                    result.setExternalId(jsonReader.O());
                    break;
                case "healthid":
                    result.setHealthId(jsonReader.O());
                    break;
                case "questiontype":
                    result.setQuestiontype(jsonReader.O());
                    break;
                case "studyId":
                    result.setStudyId(jsonReader.O());
                    break;
                case "uniqueId":
                    result.setUniqueId(jsonReader.O());
                    break;
                case "answer":
                    // The answer arrives as a JSON string and is parsed with fastjson into
                    // AnswerInfo. When the check on the string holds, the answer is left null.
                    String tempJson = jsonReader.O();
                    if (Y7_2.a(tempJson)) {
                        result.setAnswer(null);
                    } else {
                        AnswerInfo answerInfo = JSON.parseObject(tempJson,AnswerInfo.class);
                        result.setAnswer(answerInfo);
                    }
                    break;
                case "questionid":
                    result.setQuestionId(jsonReader.O());
                    break;
                case "id":
                    result.setId(jsonReader.O());
                    break;
                case "createtime":
                    result.setCreateTime(jsonReader.O());
                    break;
                case "questionnaireid":
                    result.setQuestionnaireId(jsonReader.O());
                    break;
                default:
                    break;
            }

        }
        jsonReader.j();
        return result;
    }

    /**
     * One QuestionResult becomes one JSON object. A null result or writer writes nothing.
     */
    @SuppressWarnings("ArgumentParameterSwapped")
    @Override
    public void write(d_2 writer, Object obj) throws IOException {
        QuestionResult result = (QuestionResult) obj;
        if (result == null || writer == null) {
            return;
        }
        writer.c();
        writer.k("createtime").I(result.getCreateTime());
        writer.k("questiontype").I(result.getQuestiontype());
        writer.k("questionid").I(result.getQuestionId());
        writer.k("questionnaireid").I(result.getQuestionnaireId());
        writer.k("id").I(result.getId());
        writer.k("healthid").I(result.getHealthId());
        writer.k("studyId").I(result.getStudyId());
        writer.k("uniqueId").I(result.getUniqueId());
        // With no answer present, the key is still written, with a null value.
        String answerStr = null;
        if (null != result.getAnswer()) {
            // These fastjson flags are static and process-wide, so setting them here changes every
            // later fastjson serialization in the app.
            TypeUtils.compatibleWithJavaBean = true;
            TypeUtils.compatibleWithFieldName = true;
            answerStr = JSON.toJSONString(result.getAnswer());
        }
        writer.k("answer").I(answerStr);
        writer.j();
    }
}
