package com.huawei.hiresearch.research.util.gson;

import J5.F_2;

import Q5.b_2;
import Q5.c_2;
import Q5.d_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.model.bridge.QuestionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * question result 的列表序列化和反序列化器
 */
public class QuestionResultListAdapter extends F_2 {
    /**
     * Unlike the single-object adapter, a null reader throws here.
     */
    @Override
    public Object read(b_2 jsonReader) throws IOException {
        if (jsonReader == null) {
            throw new IOException("write is null");
        }
        ArrayList<QuestionResult> toReturn = new ArrayList<>();
        c_2 tok = jsonReader.Q();
        // A JSON null is consumed and returns null, not an empty list.
        if (tok == c_2.NULL) {
            jsonReader.M();
            return null;
        }
        QuestionResultAdapter resultAdapter = new QuestionResultAdapter();
        jsonReader.a();
        while (jsonReader.q()) {
            // Each array element is read by the single-object adapter, so key handling stays in
            // one place.
            QuestionResult result = (QuestionResult) resultAdapter.read(jsonReader);
            toReturn.add(result);
        }
        jsonReader.h();
        return toReturn;
    }

    @Override
    public void write(d_2 writer, Object obj) throws IOException {

        if (writer == null) {
            throw new IOException("write is null");
        }
        List<QuestionResult> list = (List<QuestionResult>) obj;
        // A null list writes nothing at all, not even an empty array.
        if (list != null) {

            writer.b();
            for (QuestionResult aList : list) {
                writer.c();
                String answerStr = null;
                if (null != aList.getAnswer()) {
                    // These set global fastjson flags, just as the single-object adapter does.
                    TypeUtils.compatibleWithJavaBean = true;
                    TypeUtils.compatibleWithFieldName = true;
                    answerStr = JSON.toJSONString(aList.getAnswer());
                }
                writer.k("answer").I(answerStr);
                writer.k("questionid").I(aList.getQuestionId());
                writer.k("questiontype").I(aList.getQuestiontype());
                writer.k("createtime").I(aList.getCreateTime());
                writer.k("uniqueId").I(aList.getUniqueId());
                writer.k("studyId").I(aList.getStudyId());
                writer.k("healthid").I(aList.getHealthId());
                writer.k("id").I(aList.getId());
                writer.k("questionnaireid").I(aList.getQuestionnaireId());
                writer.k("externalId").I(aList.getExternalId());
                writer.j();
            }
            writer.h();
        }
    }
}
