/*
 * Wraps one SportService for a context and user ID and offers workout-record queries,
 * running-posture queries and real-time sport sessions. The ride, run and walk queries compose the
 * service result with MainTransformer. The run-posture, posture-detail and sport-sum queries
 * return the service Observable as it is. dispose destroys the service that every method uses.
 */
package com.huawei.hiresearch.sensor.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.common.model.sport.realtime.SportRealtimeData;
import com.huawei.hiresearch.common.transformer.MainTransformer;
import com.huawei.hiresearch.sensor.interfaces.IDispose;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.listener.RealTimeSportDataReadListener;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.service.SportService;

/**
 * 用于实现运动数据的采集服务
 */
public class SportProvider implements IDispose {
    public final SportService service;

    public SportProvider(Context context, int userId) {
        service = new SportService(context, userId);
    }

    @Override
    public void dispose() {
        service.destroy();
    }

    public Observable querySingleSportRide(DataQuery query) {
        // A new MainTransformer is composed per call, the same as for the run and walk queries.
        return service.querySingleSportRide(query).compose(new MainTransformer<>());
    }

    public Observable querySingleSportRun(DataQuery query) {
        return service.querySingleSportRun(query).compose(new MainTransformer<>());
    }

    /**
     * Takes raw start and end times instead of a DataQuery. The result is returned without
     * MainTransformer.
     */
    public Observable querySingleSportRunPosture(long startTime, long endTime) {
        return service.querySingleSportRunPosture(startTime, endTime);
    }

    /**
     * Forwards to querySingleSportRunPostureDetail, so the provider's method name differs from the
     * service's. Like the posture query, it applies no MainTransformer.
     */
    public Observable queryRunPostureDetailData(long startTime, long endTime) {
        return service.querySingleSportRunPostureDetail(startTime, endTime);
    }

    public Observable querySingleSportWalk(DataQuery query) {
        return service.querySingleSportWalk(query).compose(new MainTransformer<>());
    }

    public Observable querySportSum(DataQuery query) {
        // Also returned without MainTransformer, unlike the other DataQuery-based queries here.
        return service.querySportSum(query);
    }

    public void startRealtimeSport(RealTimeSportDataReadListener<SportRealtimeData> listener) {
        service.startRealtimeSport(listener);
    }

    /**
     * Takes a sport type in addition to the listener. startSport and stopSport form a separate
     * pair from startRealtimeSport and stopRealtimeSport.
     */
    public void startSport(int sportType, RealTimeSportDataReadListener<SportRealtimeData> listener) {
        service.startSport(sportType, listener);
    }

    public void stopRealtimeSport(RealTimeDataStopListener listener) {
        service.stopRealtimeSport(listener);
    }

    public void stopSport(RealTimeDataStopListener listener) {
        service.stopSport(listener);
    }

    public void stopRealtimeSport() {
        service.stopRealtimeSport();
    }
}
