/*
 * Fulfils the upload adapter contract without any network work: close emits true at once, and
 * resumableUpload emits a new response and ignores every argument. Neither Observable is given a
 * scheduler, so both emit on the subscribing thread.
 */
package com.huawei.hiresearch.bridge.adapter.lyun;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.adapter.DataAdapter;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;

public class LyunDataAdapterImpl implements DataAdapter {
    public final BridgeService bridgeService;

    public final DataUploadService dataUploadService;

    public final BridgeConfig bridgeConfig;

    public final AuthenticationService authenticationService;

    public final CommonService commonService;

    /**
     * 参数化构造方法
     *
     * @param commonService
     * @param bridgeService
     * @param authenticationService
     * @param dataUploadService
     * @param config
     */
    public LyunDataAdapterImpl(CommonService commonService, BridgeService bridgeService,
            AuthenticationService authenticationService, DataUploadService dataUploadService, BridgeConfig config) {
        this.bridgeService = bridgeService;
        this.dataUploadService = dataUploadService;
        this.bridgeConfig = config;
        this.authenticationService = authenticationService;
        this.commonService = commonService;
    }

    @Override
    public Observable close() {
        // Nothing is held, so releasing reduces to emitting true, the same value the OBS adapter's
        // close emits.
        return Observable.just(true);
    }

    @Override
    public Observable resumableUpload(LocalUploadFileMetadata localUploadFileMetadata,
            DataUploadAssumedInfo dataUploadAssumedInfo, UploadProgressListener listener) {
        // No code, data or message is set on this response, so its fields keep whatever defaults
        // the response class gives them.
        return Observable.just(new DataUploadResultResp());
    }
}
