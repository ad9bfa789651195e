/*
 * Converts a whole List of QuestionResult to and from a JSON array for Gson; QuestionnaireProvider
 * uses it to build the uploaded answers file. Reading delegates each element to
 * QuestionResultAdapter, while writing spells out every field inline, including the
 * fastjson-encoded answer string.
 */
package com.huawei.hiresearch.research.util.gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * question result 的列表序列化和反序列化器
 */
public class QuestionResultListAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader == null) {
            throw new IOException("write is null");
        }
        ArrayList<QuestionResult> toReturn = new ArrayList<>();
        // A JSON null yields a null list rather than an empty one, while an empty array [] yields
        // an empty list.
        JsonToken tok = jsonReader.peek();
        if (tok == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // One element adapter serves the whole array because it keeps no state between reads.
        QuestionResultAdapter resultAdapter = new QuestionResultAdapter();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            QuestionResult result = (QuestionResult) resultAdapter.read(jsonReader);
            toReturn.add(result);
        }
        jsonReader.endArray();
        return toReturn;
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {

        if (writer == null) {
            throw new IOException("write is null");
        }
        // The cast is unchecked, so a value that is not a List throws ClassCastException here; a
        // null list writes nothing at all.
        List<QuestionResult> list = (List<QuestionResult>) obj;
        if (list != null) {

            writer.beginArray();
            // Each element becomes one object with ten keys, answer first.
            for (QuestionResult aList : list) {
                writer.beginObject();
                String answerStr = null;
                if (null != aList.getAnswer()) {
                    // These are the same global fastjson flags as in QuestionResultAdapter, set
                    // again before each non-null answer.
                    TypeUtils.compatibleWithJavaBean = true;
                    TypeUtils.compatibleWithFieldName = true;
                    answerStr = JSON.toJSONString(aList.getAnswer());
                }
                writer.name("answer").value(answerStr);
                writer.name("questionid").value(aList.getQuestionId());
                writer.name("questiontype").value(aList.getQuestiontype());
                writer.name("createtime").value(aList.getCreateTime());
                writer.name("uniqueId").value(aList.getUniqueId());
                writer.name("studyId").value(aList.getStudyId());
                writer.name("healthid").value(aList.getHealthId());
                writer.name("id").value(aList.getId());
                writer.name("questionnaireid").value(aList.getQuestionnaireId());
                writer.name("externalId").value(aList.getExternalId());
                writer.endObject();
            }
            writer.endArray();
        }
    }
}
