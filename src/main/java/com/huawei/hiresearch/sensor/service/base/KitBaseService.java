/*
 * Shared base for the kit-backed services: it wraps HiHealthDataStore's callback-style calls into
 * RxJava Observables that emit a MessageDataResponse and complete, or call onError if an exception
 * is thrown. One queryData reads the sample type from a KitDataSample annotation on the requested
 * bean class, converts the query and parses the result with a list or object parser. The other
 * calls a profile getter on HiHealthDataStore, found by name through reflection. Both build their
 * status through createMessageDataResp, where only code 0 means success, and both defer the kit
 * call until subscription.
 */
package com.huawei.hiresearch.sensor.service.base;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hiresearch.common.manager.ResManager;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.utli.AnnoUtils;
import com.huawei.hiresearch.sensor.adapter.IHealthKitDataParse;
import com.huawei.hiresearch.sensor.adapter.impl.HealthKitListDataParseImpl;
import com.huawei.hiresearch.sensor.adapter.impl.HealthKitObjectDataParseImpl;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.service.query.QueryConvertor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class KitBaseService {
    /**
     * Names of static getters that queryData(String) looks up on HiHealthDataStore. Each must
     * match a declared method taking exactly (Context, ResultCallback), or the lookup fails.
     */
    public static final String GET_WEIGHT = "getWeight";
    public static final String GET_BIRTHDAY = "getBirthday";
    public static final String GET_HEIGHT = "getHeight";
    public static final String GET_GENDER = "getGender";
    public Context context;
    /**
     * Passed unchanged to execQuery for annotated sample queries; the reflective profile getters
     * take no timeout.
     */
    public final int timeout;

    public KitBaseService(Context context, int timeout) {
        this.context = context;
        this.timeout = timeout;
    }

    private <T> T getAnno(Annotation[] annos, Class<T> clz) {
        return AnnoUtils.getAnno(annos, clz);
    }

    /**
     * Picks a parser by the runtime class. Only an exact List or ArrayList class gets the list
     * parser, so other List implementations such as LinkedList fall through to the object parser.
     * Null data yields null, which the caller turns into an empty list.
     */
    private IHealthKitDataParse getDataParseAdapter(Object data) {
        if (data == null) {
            return null;
        }
        Class dataCls = data.getClass();
        IHealthKitDataParse parse;

        if (dataCls.equals(List.class) || dataCls.equals(ArrayList.class)) {
            parse = new HealthKitListDataParseImpl();
        } else {
            parse = new HealthKitObjectDataParseImpl();
        }
        return parse;
    }


    /**
     * 根据注解中的数据类型查询数据
     *
     * @param tClass    返回类型
     */
    public <T extends InnerDeviceBasicData> Observable<MessageDataResponse> queryData(DataQuery dataQuery, Class<T> tClass) {
        // A missing class or a missing annotation is reported as code 6703 straight away, without
        // contacting the kit.
        if (tClass == null) {
            return Observable.just(createMessageDataResp(null, 6703));
        }
        final KitDataSample kitDataSample = getAnno(tClass.getAnnotations(), KitDataSample.class);
        if (kitDataSample == null) {
            return Observable.just(createMessageDataResp(null, 6703));
        }
        final HiHealthDataQuery hiHealthDataQuery = QueryConvertor.convert(kitDataSample.id(), dataQuery);
        // The kit call happens inside subscribe, so each subscription runs a new query and nothing
        // runs before one.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                HiHealthDataStore.execQuery(context, hiHealthDataQuery, timeout, new ResultCallback() {
                    @Override
                    public void onResult(int i, Object data) {
                        try {
                            // 返回码等于数据类型id时视为成功
                            i = i == kitDataSample.id() ? 0 : i;
                            // createMessageDataResp sets success only for 0, so after the mapping
                            // above both 0 and the sample's own id count as success. Any other
                            // code keeps its resource message until it is replaced below.
                            MessageDataResponse resp = createMessageDataResp(null, i);
                            if (resp.getSuccess()) {
                                IHealthKitDataParse adapter = getDataParseAdapter(data);
                                if (adapter == null) {
                                    // Success without data yields an empty list rather than null.
                                    resp.setData(new ArrayList<T>());
                                } else {
                                    resp.setData(adapter.parse(data, tClass));
                                }
                            } else {
                                // On failure the kit's data, turned to text, replaces the message
                                // looked up from the code.
                                resp.setMessage(String.valueOf(data));
                            }
                            emitter.onNext(resp);
                            emitter.onComplete();
                        } catch (Exception e) {
                            // Parser failures and other exceptions in the callback reach the
                            // subscriber as onError instead of as a response.
                            emitter.onError(e);
                        }
                    }
                });
            }
        });
    }

    public abstract void destroy();

    /**
     * Fills either the given response or a new one. Success is true only for code 0, the code is
     * stored as its decimal string, and the message comes from ResManager for that code.
     */
    private <T> MessageDataResponse<T> createMessageDataResp(MessageDataResponse<T> messageDataResp, int i) {
        if (messageDataResp == null) {
            messageDataResp = new MessageDataResponse<>();
        }
        messageDataResp.setSuccess(i == 0);
        messageDataResp.setCode(String.valueOf(i));
        messageDataResp.setMessage(ResManager.getString(i));
        return messageDataResp;
    }

    /**
     * 用户基础数据的获取
     */
    public <T> Observable queryData(String apiName) {
        Class dsc = HiHealthDataStore.class;
        final MessageDataResponse<T> resp = new MessageDataResponse<>();
        final Method method;
        try {
            // The getter must be declared on HiHealthDataStore itself with exactly (Context,
            // ResultCallback). An unknown name is reported as code 6701 without calling the kit.
            method = dsc.getDeclaredMethod(apiName, Context.class, ResultCallback.class);
        } catch (NoSuchMethodException noSuchMethodException) {
            return Observable.just(createMessageDataResp(resp, 6701));
        }
        if (method == null) {
            return Observable.just(createMessageDataResp(resp, 6701));
        }
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                if (emitter != null) {
                    try {
                        // The null receiver means only a static getter can be invoked. Reflection
                        // failures, including any exception thrown by the getter and wrapped by
                        // invoke, go to onError.
                        method.invoke(null, context, new ResultCallback() {
                            @Override
                            public void onResult(int i, Object data) {
                                MessageDataResponse response = createMessageDataResp(null, i);
                                if (response.getSuccess()) {
                                    // Data is attached as returned only on success; a failed call
                                    // carries just the code and its resource message.
                                    response.setData(data);
                                }
                                emitter.onNext(response);
                                emitter.onComplete();
                            }
                        });
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }
}
