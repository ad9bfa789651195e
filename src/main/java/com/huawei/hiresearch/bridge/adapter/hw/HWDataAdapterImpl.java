/*
 * Uploads one local file to object storage with a single HTTP PUT to a URL supplied in the assumed
 * upload info. The outcome is wrapped in a response whose code is "0" on HTTP 200 and "-1"
 * otherwise. Both public methods return Observables that do their work on the RxJava io scheduler
 * once subscribed. Missing info, a malformed URL and a non-200 status are reported through the
 * response code rather than as stream errors, so callers must inspect the code. close releases the
 * OBS client field if one is set.
 */
package com.huawei.hiresearch.bridge.adapter.hw;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.huawei.hiresearch.bridge.adapter.DataAdapter;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.UploadClientConfiguration;
import com.huawei.hiresearch.bridge.model.dataupload.AssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.util.OkHttpUtils;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 对象存储实现
 *
 */
public class HWDataAdapterImpl implements DataAdapter {
    public static final String TAG = "HWDataAdapterImpl";
    public final BridgeConfig bridgeConfig;

    //并发任务数
    public final int DEFAULT_TASKNUMBER = 5;

    //分段大小
    public final int DEFAULT_PARTSIZE = 5 * 1024 * 1024;

    /**
     * Shared with closeObsClient, which closes it and resets it to null, so a second close does
     * nothing to it.
     */
    public ObsClient mObsClient = null;

    /**
     * 参数化构造方法
     */
    public HWDataAdapterImpl(BridgeConfig bridgeConfig) {
        this.bridgeConfig = bridgeConfig;
    }

    /**
     * Copies four upload settings onto an OBS client configuration; the concurrent request limit
     * becomes the connection limit.
     */
    private ObsConfiguration convert2ClientConfig(UploadClientConfiguration clientConfiguration) {
        ObsConfiguration configuration = new ObsConfiguration();
        configuration.setConnectionTimeout(clientConfiguration.getConnectionTimeout());
        configuration.setSocketTimeout(clientConfiguration.getSocketTimeout());
        configuration.setMaxErrorRetry(clientConfiguration.getMaxErrorRetry());
        configuration.setMaxConnections(clientConfiguration.getMaxConcurrentRequest());
        return configuration;
    }

    @Override
    public Observable close() {
        // Starts from a single true item so that closeObsClient runs on an io thread at
        // subscription time; the stream then emits that true.
        return Observable.just(true).subscribeOn(Schedulers.io()).flatMap(this::closeObsClient);
    }


    @Override
    public Observable resumableUpload(LocalUploadFileMetadata localUploadFileMetadata,
        DataUploadAssumedInfo dataUploadAssumedInfo, UploadProgressListener listener) {
        // Deferred to the io scheduler so the PUT and the file read happen off the subscribing
        // thread; the stream emits exactly one response.
        return Observable.just(dataUploadAssumedInfo).subscribeOn(Schedulers.io())
                .flatMap(new Function<DataUploadAssumedInfo, ObservableSource<DataUploadResultResp>>() {
            @Override
            public ObservableSource<DataUploadResultResp> apply(DataUploadAssumedInfo dataUploadAssumedInfo2) {
                DataUploadResultResp dataUploadResultResp = new DataUploadResultResp();
                // Null info yields code -1 with a message and no data, and no request is sent.
                if (dataUploadAssumedInfo2 == null) {
                    dataUploadResultResp.setCode("-1");
                    dataUploadResultResp.setMessage("dataUploadAssumedInfo == null");
                    return Observable.just(dataUploadResultResp);
                }
                //上传头部信息
                AssumedInfo assumedInfo = dataUploadAssumedInfo2.getAssumedInfo();
                // Every header from the assumed info is copied onto the request; a null map means
                // the request carries no extra headers.
                Map<String, String> headers = assumedInfo.getHeaders();
                Headers.Builder headerBuilder = new Headers.Builder();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        headerBuilder.add(header.getKey(), header.getValue());
                    }
                }
                String getUrl = assumedInfo.getUrl();
                URL url;
                try {
                    url = new URL(getUrl);
                } catch (MalformedURLException e) {
                    // A malformed URL yields code -1 with no message and no data.
                    Log.i(TAG, e.getMessage());
                    dataUploadResultResp.setCode("-1");
                    return Observable.just(dataUploadResultResp);
                }

                // 对象键为URL中主机（及端口）之后的路径部分
                int objKey = (url.getProtocol() + "://" + url.getAuthority()).length() + 1;
                String objectKey = getUrl.substring(objKey);
                // The body is read from the local path in the metadata, and the same path is
                // recorded in the result.
                File fileRequestBody = new File(localUploadFileMetadata.getFilePath());
                Request.Builder builder = new Request.Builder();
                builder.headers(headerBuilder.build());
                String urlString = url.toString();
                builder.url(urlString);
                MediaType mediaType = MediaType.parse("media-type");
                builder.method("PUT", RequestBody.create(mediaType, fileRequestBody));
                Response httpResponse = OkHttpUtils.httpPut(builder.build());
                DataUploadResultInfo result =
                        new DataUploadResultInfo(localUploadFileMetadata.getFilePath(), localUploadFileMetadata.getUploadId(),
                                null, 0);
                result.setObjectKey(objectKey);
                // The request id is the upload id from the local metadata, not a value returned by
                // the server.
                result.setRequestId(localUploadFileMetadata.getUploadId());
                result.setStatusCode(httpResponse.code());
                // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 take the
                // failure branch and are logged.
                if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    dataUploadResultResp.setCode("0");
                } else {
                    Log.e(TAG, "uploadFile mObsClient upload file failed:" + result.getStatusCode());
                    dataUploadResultResp.setCode("-1");
                }
                // The result is attached on both branches, so callers can read the status code and
                // object key even after a failure.
                dataUploadResultResp.setData(result);
                // The response is closed once its status code has been read; its body is not read.
                httpResponse.close();
                return Observable.just(dataUploadResultResp);
            }
        });
    }


    /**
     * Closes and clears the client if present, then passes the incoming flag through unchanged.
     */
    private ObservableSource closeObsClient(Boolean result) {
        if (mObsClient != null) {
            mObsClient.close();
            mObsClient = null;
        }
        return Observable.just(result);
    }
}
