/*
 * Provides health data queries and real-time sensor readings on top of KitBaseService. Each
 * historical query calls the inherited queryData with an inner data class and flatMaps the result
 * into a typed response. Oxygen saturation starts with a max query and continues through chained
 * step callbacks, ending in one merge step. Real-time heart rate and RRI each use one lazily
 * created client kept in a public field, which the start, stop and destroy methods share. The
 * static helpers let outside step and dispatcher objects reach the private query logic and the
 * response conversion.
 */
package com.huawei.hiresearch.sensor.service;

import callbacks.Spo2QueryStep;
import callbacks.Spo2ResponseStep;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;

import app.camera.CaseDispatcher;

import com.huawei.hiresearch.common.model.health.Spo2Data;
import com.huawei.hiresearch.common.model.health.realtime.HeartRateRealTimeData;
import com.huawei.hiresearch.common.model.health.realtime.RRIRealTimeData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.listener.RealTimeDataReadListener;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerBloodPressureData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerBodyCompositionData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerCommonSleepData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerHeartRateData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerSleepData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.bloodsugar.InnerBloodSugarData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerLastSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMaxSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMeanSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMinSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.model.response.BloodPressureResp;
import com.huawei.hiresearch.sensor.model.response.BloodSugarDataResp;
import com.huawei.hiresearch.sensor.model.response.BodyCompositionResp;
import com.huawei.hiresearch.sensor.model.response.HeartRateDataResp;
import com.huawei.hiresearch.sensor.model.response.SleepDataResp;
import com.huawei.hiresearch.sensor.model.response.Spo2DataResp;
import com.huawei.hiresearch.sensor.service.base.KitBaseService;
import com.huawei.hiresearch.sensor.service.realtime.HeartRateRealTimeReadClient;
import com.huawei.hiresearch.sensor.service.realtime.RRIRealTimeReadClient;
import com.huawei.hiresearch.sensor.service.realtime.RealTimeReadClient;
import com.huawei.hiresearch.sensor.utils.DataMergeUtils;
import com.huawei.hiresearch.sensor.utils.ResponseUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthService extends KitBaseService {
    /**
     * Null until the first startRealtimeHeartRate call. Either stopRealtimeHeartRate overload sets
     * it back to null, but destroy leaves it set.
     */
    public RealTimeReadClient heartRateRealTimeReadClient;
    /**
     * Null until the first startRealtimeRRI call. Either stopRealtimeRRI overload sets it back to
     * null, but destroy leaves it set.
     */
    public RealTimeReadClient rriRealTimeReadClient;

    public HealthService(Context context, int type) {
        super(context, type);
    }

    // Entry points used by the step callbacks that querySpo2 chains together.
    public static ObservableSource callQueryLastSpo2(HealthService service, MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        // Static so that a callback object can reach the private helper; the service instance is
        // passed in explicitly.
        return service.queryLastSpo2(messageDataResponseArr, dataQuery, messageDataResponse);
    }

    public static ObservableSource callQueryMinSpo2(HealthService service, MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        return service.queryMinSpo2(messageDataResponseArr, dataQuery, messageDataResponse);
    }

    public static ObservableSource callQueryMeanSpo2(HealthService service, MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        return service.queryMeanSpo2(messageDataResponseArr, dataQuery, messageDataResponse);
    }

    @Override // com.huawei.hiresearch.sensor.service.base.KitBaseService
    public void destroy() {
        // Stops each client that exists but does not clear the fields, unlike the stop methods. A
        // later start call therefore reuses the stopped client instead of building a new one.
        RealTimeReadClient realTimeReadClient = this.heartRateRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.stop();
        }
        RealTimeReadClient realTimeReadClient2 = this.rriRealTimeReadClient;
        if (realTimeReadClient2 != null) {
            realTimeReadClient2.stop();
        }
    }

    public Observable queryBloodPressure(DataQuery dataQuery) {
        // The integer selects which case the dispatcher handles. The six query methods here each
        // pass their own value, 1 through 6.
        return queryData(dataQuery, InnerBloodPressureData.class).flatMap(new CaseDispatcher(3));
    }

    public Observable queryBloodSugar(DataQuery dataQuery) {
        return queryData(dataQuery, InnerBloodSugarData.class).flatMap(new CaseDispatcher(4));
    }

    public Observable queryBodyComposition(DataQuery dataQuery) {
        return queryData(dataQuery, InnerBodyCompositionData.class).flatMap(new CaseDispatcher(5));
    }

    public Observable queryHeartRate(DataQuery dataQuery) {
        return queryData(dataQuery, InnerHeartRateData.class).flatMap(new CaseDispatcher(1));
    }

    public Observable queryNormalSleepData(DataQuery dataQuery) {
        return queryData(dataQuery, InnerCommonSleepData.class).flatMap(new CaseDispatcher(2));
    }

    public Observable queryScientificSleepData(DataQuery dataQuery) {
        return queryData(dataQuery, InnerSleepData.class).flatMap(new CaseDispatcher(6));
    }

    public Observable querySpo2(DataQuery dataQuery) {
        // These one-element arrays serve as mutable holders that the chained steps write into and
        // the final step reads. They are created on each call, so two concurrent Spo2 queries do
        // not share results.
        MessageDataResponse[] meanResponses = new MessageDataResponse[1];
        MessageDataResponse[] minResponses = new MessageDataResponse[1];
        MessageDataResponse[] maxResponses = new MessageDataResponse[1];
        MessageDataResponse[] lastResponses = new MessageDataResponse[1];
        // The chain begins with the max query. Through the helpers below, a failure is passed
        // forward as an unsuccessful response rather than thrown, so later steps still run and the
        // final step reports that failure's code and message.
        return queryData(dataQuery, InnerMaxSpo2Data.class).flatMap(new Spo2QueryStep(this, maxResponses, dataQuery, 0))
                   .flatMap(new Spo2QueryStep(this, minResponses, dataQuery, 1))
                   .flatMap(new Spo2QueryStep(this, meanResponses, dataQuery, 2))
                   .flatMap(new Spo2ResponseStep(lastResponses, maxResponses, minResponses, meanResponses, 0));
    }

    public void startRealtimeHeartRate(RealTimeDataReadListener<HeartRateRealTimeData> realTimeDataReadListener) {
        // Reuses the existing client rather than creating another. A client made here stays in the
        // field until a stop method clears it.
        RealTimeReadClient realTimeReadClient = this.heartRateRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.start(realTimeDataReadListener);
            return;
        }
        // Stored in the field before start is called so that the stop methods and destroy can find
        // it.
        HeartRateRealTimeReadClient heartRateRealTimeReadClient = new HeartRateRealTimeReadClient(this.context);
        this.heartRateRealTimeReadClient = heartRateRealTimeReadClient;
        heartRateRealTimeReadClient.start(realTimeDataReadListener);
    }

    public void startRealtimeRRI(RealTimeDataReadListener<RRIRealTimeData> realTimeDataReadListener) {
        RealTimeReadClient realTimeReadClient = this.rriRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.start(realTimeDataReadListener);
            return;
        }
        // Same lazy creation as heart rate: the client is saved in the field before it starts.
        RRIRealTimeReadClient rriClient = new RRIRealTimeReadClient(this.context);
        this.rriRealTimeReadClient = rriClient;
        rriClient.start(realTimeDataReadListener);
    }

    public void stopRealtimeHeartRate(RealTimeDataStopListener realTimeDataStopListener) {
        RealTimeReadClient realTimeReadClient = this.heartRateRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.stop(realTimeDataStopListener);
        }
        // Cleared even when no client existed, so the next startRealtimeHeartRate call always
        // builds a fresh client.
        this.heartRateRealTimeReadClient = null;
    }

    public void stopRealtimeRRI(RealTimeDataStopListener realTimeDataStopListener) {
        RealTimeReadClient realTimeReadClient = this.rriRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.stop(realTimeDataStopListener);
        }
        // Cleared whether or not a client was running, so the next start call creates a new RRI
        // client.
        this.rriRealTimeReadClient = null;
    }

    public static ObservableSource convertBloodPressure(MessageDataResponse messageDataResponse) {
        // Converts the raw response into the typed response class through ResponseUtil and returns
        // it as an observable source for flatMap.
        return ResponseUtil.convert(messageDataResponse, BloodPressureResp.class);
    }

    public static ObservableSource convertBloodSugar(MessageDataResponse messageDataResponse) {
        return ResponseUtil.convert(messageDataResponse, BloodSugarDataResp.class);
    }

    public static ObservableSource convertBodyComposition(MessageDataResponse messageDataResponse) {
        return ResponseUtil.convert(messageDataResponse, BodyCompositionResp.class);
    }

    public static ObservableSource convertHeartRate(MessageDataResponse messageDataResponse) {
        return ResponseUtil.convert(messageDataResponse, HeartRateDataResp.class);
    }

    public static ObservableSource convertNormalSleep(MessageDataResponse messageDataResponse) {
        return ResponseUtil.convert(messageDataResponse, SleepDataResp.class);
    }

    public static ObservableSource convertScientificSleep(MessageDataResponse messageDataResponse) {
        // Uses the same response class as normal sleep. The two sleep queries differ only in the
        // inner class they query.
        return ResponseUtil.convert(messageDataResponse, SleepDataResp.class);
    }

    private ObservableSource queryLastSpo2(MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        // On failure, the response is copied with its code, message and success flag but without
        // its data. No query is issued, so the next step in the chain receives an unsuccessful
        // response.
        if (!messageDataResponse.getSuccess()) {
            return Observable.just(new MessageDataResponse<>(messageDataResponse.getCode(), messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
        // Keeps the incoming successful response for the final merge, then starts the last-value
        // query.
        messageDataResponseArr[0] = messageDataResponse;
        return queryData(dataQuery, InnerLastSpo2Data.class);
    }

    private ObservableSource queryMeanSpo2(MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        if (!messageDataResponse.getSuccess()) {
            return Observable.just(new MessageDataResponse<>(messageDataResponse.getCode(), messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
        // Same pattern as queryLastSpo2: store the incoming response, then query mean values.
        messageDataResponseArr[0] = messageDataResponse;
        return queryData(dataQuery, InnerMeanSpo2Data.class);
    }

    private ObservableSource queryMinSpo2(MessageDataResponse[] messageDataResponseArr, DataQuery dataQuery, MessageDataResponse messageDataResponse) {
        if (!messageDataResponse.getSuccess()) {
            return Observable.just(new MessageDataResponse<>(messageDataResponse.getCode(), messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
        // Same pattern again: store the incoming response, then query minimum values.
        messageDataResponseArr[0] = messageDataResponse;
        return queryData(dataQuery, InnerMinSpo2Data.class);
    }

    /**
     * This overload passes no listener to stop. Otherwise it matches the listener version: it
     * stops any client and clears the field.
     */
    public void stopRealtimeHeartRate() {
        RealTimeReadClient realTimeReadClient = this.heartRateRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.stop();
        }
        this.heartRateRealTimeReadClient = null;
    }

    public void stopRealtimeRRI() {
        RealTimeReadClient realTimeReadClient = this.rriRealTimeReadClient;
        if (realTimeReadClient != null) {
            realTimeReadClient.stop();
        }
        this.rriRealTimeReadClient = null;
    }

    public static ObservableSource mergeSpo2Responses(MessageDataResponse[] lastResponses, MessageDataResponse[] maxResponses, MessageDataResponse[] minResponses, MessageDataResponse[] meanResponses, MessageDataResponse messageDataResponse) {
        Spo2DataResp spo2DataResp = new Spo2DataResp();
        // The success flag is always copied. Code and message are set only on failure, so a
        // successful result keeps whatever Spo2DataResp holds for them by default.
        spo2DataResp.setSuccess(messageDataResponse.getSuccess());
        if (messageDataResponse.getSuccess()) {
            lastResponses[0] = messageDataResponse;
            // Relies on earlier successful steps having filled the max, min and mean holders.
            // DataMergeUtils combines the four lists into one list of InnerSpo2Data.
            List<InnerSpo2Data> mergeSpo2 = DataMergeUtils.mergeSpo2((List) maxResponses[0].getData(), (List) minResponses[0].getData(), (List) meanResponses[0].getData(), (List) lastResponses[0].getData());
            ArrayList<Spo2Data> arrayList = new ArrayList<>();
            // Each merged entry is converted to the public Spo2Data model. An empty merge gives an
            // empty data list, not null.
            for (InnerSpo2Data innerSpo2Data : mergeSpo2) {
                arrayList.add(innerSpo2Data.convert());
            }
            spo2DataResp.setData(arrayList);
        } else {
            spo2DataResp.setCode(messageDataResponse.getCode());
            spo2DataResp.setMessage(messageDataResponse.getMessage());
        }
        // Wrapped in Observable.just so the result fits the flatMap chain as a single emission, on
        // success and on failure alike.
        return Observable.just(spo2DataResp);
    }
}
