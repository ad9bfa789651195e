/*
 * Exposes health-data queries and real-time heart-rate and RRI monitoring by delegating to one
 * HealthService created for a context and user ID. Each query forwards its DataQuery to the
 * service and composes the resulting Observable with a new MainTransformer. The real-time start
 * and stop methods pass their listeners straight through. dispose destroys the shared service, so
 * any call made after it reaches a destroyed service.
 */
package com.huawei.hiresearch.sensor.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.common.model.health.realtime.HeartRateRealTimeData;
import com.huawei.hiresearch.common.model.health.realtime.RRIRealTimeData;
import com.huawei.hiresearch.common.transformer.MainTransformer;
import com.huawei.hiresearch.sensor.interfaces.IDispose;
import com.huawei.hiresearch.sensor.listener.RealTimeDataReadListener;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.service.HealthService;

/**
 * 健康服务，用于提供健康数据查询和实时数据监听的功能
 */
public class HealthProvider implements IDispose {
    /**
     * The field is public and final. Callers can use the service directly, but then they skip the
     * MainTransformer that the query wrappers apply.
     */
    public final HealthService service;

    public HealthProvider(Context context, int userId) {
        service = new HealthService(context, userId);
    }

    @Override
    public void dispose() {
        service.destroy();
    }

    public Observable queryBloodPressure(DataQuery dataQuery) {
        // A new MainTransformer is composed on each call, and every query method below follows the
        // same pattern.
        return service.queryBloodPressure(dataQuery).compose(new MainTransformer<>());
    }

    public Observable queryBloodSugar(DataQuery dataQuery) {
        return service.queryBloodSugar(dataQuery).compose(new MainTransformer<>());
    }

    public Observable queryBodyComposition(DataQuery dataQuery) {
        return service.queryBodyComposition(dataQuery).compose(new MainTransformer<>());
    }

    public Observable queryHeartRate(DataQuery dataQuery) {
        return service.queryHeartRate(dataQuery).compose(new MainTransformer<>());
    }

    public Observable queryNormalSleepData(DataQuery dataQuery) {
        return service.queryNormalSleepData(dataQuery).compose(new MainTransformer<>());
    }

    public Observable queryScientificSleepData(DataQuery dataQuery) {
        return service.queryScientificSleepData(dataQuery).compose(new MainTransformer<>());
    }

    public Observable querySpo2(DataQuery dataQuery) {
        return service.querySpo2(dataQuery).compose(new MainTransformer<>());
    }

    /**
     * The listener goes to HealthService unchanged. A heart-rate session started here is ended by
     * either stopRealtimeHeartRate overload.
     */
    public void startRealtimeHeartRate(RealTimeDataReadListener<HeartRateRealTimeData> listener) {
        service.startRealtimeHeartRate(listener);
    }

    public void startRealtimeRRI(RealTimeDataReadListener<RRIRealTimeData> listener) {
        service.startRealtimeRRI(listener);
    }

    /**
     * This overload takes a RealTimeDataStopListener and passes it on to the service's matching
     * stop call.
     */
    public void stopRealtimeHeartRate(RealTimeDataStopListener listener) {
        service.stopRealtimeHeartRate(listener);
    }

    public void stopRealtimeRRI(RealTimeDataStopListener listener) {
        service.stopRealtimeRRI(listener);
    }

    /**
     * This overload takes no stop listener and delegates to the service's no-argument variant.
     * stopRealtimeRRI below follows the same split.
     */
    public void stopRealtimeHeartRate() {
        service.stopRealtimeHeartRate();
    }

    public void stopRealtimeRRI() {
        service.stopRealtimeRRI();
    }
}
