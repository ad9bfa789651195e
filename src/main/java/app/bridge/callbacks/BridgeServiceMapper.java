/*
 * Binds a BridgeService instance to an RxJava Function: code 0 casts the input to JoinInfo and
 * calls joinResponseFor, while any other code casts it to MessageResponse and calls
 * signOutResponseFor, passing the stored service to both static methods.
 */
package app.bridge.callbacks;

import com.huawei.hiresearch.bridge.model.bridge.JoinInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.service.BridgeService;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class BridgeServiceMapper implements Function<Object, ObservableSource<Object>> {
    public final int type;
    public final BridgeService service;

    public BridgeServiceMapper(BridgeService bridgeService, int i) {
        this.type = i;
        this.service = bridgeService;
    }

    @Override
    public final ObservableSource<Object> apply(Object obj) {
        switch (this.type) {
            case 0:
                return BridgeService.joinResponseFor(this.service, (JoinInfo) obj);
            default:
                return BridgeService.signOutResponseFor(this.service, (MessageResponse) obj);
        }
    }
}
