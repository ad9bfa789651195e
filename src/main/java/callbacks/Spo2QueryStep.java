package callbacks;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.service.HealthService;

import io.reactivex.functions.Function;

/**
 * One step of HealthService.querySpo2: keeps the response it gets in its holder and queries the
 * next SpO2 type. kind 0 queries the minimum, 1 the mean, 2 the last value.
 */
public final class Spo2QueryStep implements Function {
    public final HealthService service;
    public final MessageDataResponse[] holder;
    public final DataQuery dataQuery;
    public final int kind;

    public Spo2QueryStep(HealthService service, MessageDataResponse[] holder, DataQuery dataQuery, int kind) {
        this.service = service;
        this.holder = holder;
        this.dataQuery = dataQuery;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        MessageDataResponse response = (MessageDataResponse) obj;
        switch (kind) {
            case 0:
                return HealthService.callQueryMinSpo2(service, holder, dataQuery, response);
            case 1:
                return HealthService.callQueryMeanSpo2(service, holder, dataQuery, response);
            default:
                return HealthService.callQueryLastSpo2(service, holder, dataQuery, response);
        }
    }
}
