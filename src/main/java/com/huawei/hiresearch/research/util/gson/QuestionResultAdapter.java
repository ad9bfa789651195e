/*
 * Converts a QuestionResult to and from a flat JSON object with Gson's streaming API. write always
 * emits all ten keys and writes JSON null for unset values. read accepts the keys in any order and
 * fills the matching setters. The answer is carried as a string holding JSON that fastjson
 * produces and parses, not as a nested object. The adapter is raw, so read returns Object and
 * callers cast it.
 */
package com.huawei.hiresearch.research.util.gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.apache.commons.lang3.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.model.bridge.AnswerInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;

import java.io.IOException;

/**
 * question result 的单一对象序列化和反序列化器
 */
public class QuestionResultAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A null reader yields null instead of throwing, so nothing is consumed.
        if (jsonReader == null) {
            return null;
        }
        QuestionResult result = new QuestionResult();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null value, as write leaves for a field that is not set, keeps the field unset.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (name) {
                case "externalid":
                    result.setExternalId(jsonReader.nextString());
                    break;
                case "healthid":
                    result.setHealthId(jsonReader.nextString());
                    break;
                case "questiontype":
                    result.setQuestiontype(jsonReader.nextString());
                    break;
                case "studyId":
                    result.setStudyId(jsonReader.nextString());
                    break;
                case "uniqueId":
                    result.setUniqueId(jsonReader.nextString());
                    break;
                case "answer":
                    // nextString only accepts a string or number token, so an answer sent as a
                    // nested JSON object makes Gson throw instead of parsing. An empty string maps
                    // to a null answer.
                    String tempJson = jsonReader.nextString();
                    if (StringUtils.isEmpty(tempJson)) {
                        result.setAnswer(null);
                    } else {
                        // Malformed answer text makes fastjson throw at this point, which aborts
                        // the whole read.
                        AnswerInfo answerInfo = JSON.parseObject(tempJson,AnswerInfo.class);
                        result.setAnswer(answerInfo);
                    }
                    break;
                case "questionid":
                    result.setQuestionId(jsonReader.nextString());
                    break;
                case "id":
                    result.setId(jsonReader.nextString());
                    break;
                case "createtime":
                    result.setCreateTime(jsonReader.nextString());
                    break;
                case "questionnaireid":
                    result.setQuestionnaireId(jsonReader.nextString());
                    break;
                // Unknown keys are skipped, so extra fields are tolerated. Matching is
                // case-sensitive: "studyid" would be skipped because only "studyId" matches.
                default:
                    jsonReader.skipValue();
                    break;
            }

        }
        jsonReader.endObject();
        return result;
    }

    @SuppressWarnings("ArgumentParameterSwapped")
    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        // The cast comes before the null check. A non-QuestionResult argument throws
        // ClassCastException, while a null argument passes through to the check.
        QuestionResult result = (QuestionResult) obj;
        if (result == null || writer == null) {
            return;
        }
        writer.beginObject();
        writer.name("createtime").value(result.getCreateTime());
        writer.name("questiontype").value(result.getQuestiontype());
        writer.name("questionid").value(result.getQuestionId());
        writer.name("questionnaireid").value(result.getQuestionnaireId());
        writer.name("id").value(result.getId());
        writer.name("healthid").value(result.getHealthId());
        writer.name("studyId").value(result.getStudyId());
        writer.name("uniqueId").value(result.getUniqueId());
        writer.name("externalid").value(result.getExternalId());
        String answerStr = null;
        if (null != result.getAnswer()) {
            // These are static fields of fastjson's TypeUtils. Setting them changes fastjson
            // behaviour for the whole process, not only for this call.
            TypeUtils.compatibleWithJavaBean = true;
            TypeUtils.compatibleWithFieldName = true;
            answerStr = JSON.toJSONString(result.getAnswer());
        }
        // When there is no answer, JSON null is written, and read turns that back into an unset
        // answer.
        writer.name("answer").value(answerStr);
        writer.endObject();
    }
}
