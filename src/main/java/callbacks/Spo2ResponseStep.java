/*
 * Final mapping step of an SpO2 query chain. It takes the response it is given and merges it with
 * the responses that earlier steps left in four shared holder arrays.
 */
package callbacks;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.service.HealthService;

import io.reactivex.functions.Function;

/**
 * Last step of HealthService.querySpo2: merges the four SpO2 responses into one. kind has this one
 * role.
 */
public final class Spo2ResponseStep implements Function {
    /**
     * These holders are shared with earlier steps of the chain, so they must be filled before
     * apply runs; otherwise the merge sees whatever they hold at that time.
     */
    public final MessageDataResponse[] lastResponses;
    public final MessageDataResponse[] maxResponses;
    public final MessageDataResponse[] minResponses;
    public final MessageDataResponse[] meanResponses;
    public final int kind;

    public Spo2ResponseStep(MessageDataResponse[] lastResponses, MessageDataResponse[] maxResponses,
        MessageDataResponse[] minResponses, MessageDataResponse[] meanResponses, int kind) {
        this.lastResponses = lastResponses;
        this.maxResponses = maxResponses;
        this.minResponses = minResponses;
        this.meanResponses = meanResponses;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        MessageDataResponse response = (MessageDataResponse) obj;
        return HealthService.mergeSpo2Responses(lastResponses, maxResponses, minResponses, meanResponses, response);
    }
}
