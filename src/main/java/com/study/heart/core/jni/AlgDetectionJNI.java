/*
 * Static Java bindings to the native library "AlgDetectionJNI", which is loaded once when the
 * class is first initialized. Every native method is static, so callers reach the library directly
 * and need no instance. Three wrapper methods turn a single native call into a cold RxJava
 * Observable. Each of these runs the native call only when subscribed, on whatever thread the
 * subscription uses, and then emits one result and completes. getInstance builds the single
 * instance lazily with double-checked locking.
 */
package com.study.heart.core.jni;

import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.RRHistoryBean;
import com.study.heart.model.bean.SamplePointClone;
import com.study.heart.model.bean.StatusPointClone;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class AlgDetectionJNI {

    /**
     * Log tag used once, to report that the library loaded.
     */
    private static final String TAG = "AlgDetectionJNI";
    /**
     * volatile is what makes the double-checked locking in getInstance correct: a thread that
     * reads a non-null value also sees a fully constructed object.
     */
    private static volatile AlgDetectionJNI instance;

    static {
        // This runs before any native method can be called. If the library cannot be found, the
        // UnsatisfiedLinkError leaves the class uninitialized, and later uses of it fail with
        // NoClassDefFoundError.
        System.loadLibrary("AlgDetectionJNI");
        // Reached only when loadLibrary returned without throwing.
        LogUtils.info(TAG,"loadLibrary success.");
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AlgDetectionJNI() {}

    /**
     * The arguments are captured by the anonymous source and are not read until subscription. Each
     * new subscriber triggers a separate native getAlgRstTest call with those same values and
     * array.
     */
    public static Observable getAlgRstTestObserver(RRHistoryBean[] historyBeans,int historyBeansLen,byte afFlag,byte premFlag){

        return Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter emitter) {

                // If the native call returns null, RxJava's emitter turns onNext(null) into a
                // NullPointerException delivered to onError. An exception thrown here is also
                // routed to onError by Observable.create.
                HeartRateAlgResultBeanTest heartRateAlgResultBeanTest = AlgDetectionJNI.getAlgRstTest(historyBeans,historyBeansLen,afFlag,premFlag);

                ObservableEmitter emitter1 = (ObservableEmitter)emitter;
                // Exactly one item is emitted, then the stream is closed.
                emitter1.onNext(heartRateAlgResultBeanTest);
                emitter1.onComplete();
            }
        });
    }
    /**
     * Follows the same subscribe-time pattern. The native byte result is boxed, so onNext always
     * receives a non-null value. firstFlag is passed as the native third argument, named
     * len_PerPackage.
     */
    public static Observable getSqiResultObserver(List<AtrialDataInfoClone> atrialDataStructList,byte atrialDataListLen,int firstFlag ){

        return Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter emitter) {

                // Autoboxing a primitive byte, so isOpen is never null.
                Byte isOpen = AlgDetectionJNI.getSqiResult(atrialDataStructList,atrialDataListLen,firstFlag);

                ObservableEmitter emitter1 = (ObservableEmitter)emitter;
                emitter1.onNext(isOpen);
                emitter1.onComplete();
            }
        });
    }
    /**
     * The wrapper's parameter order is kept the same as the native setSingleMeasureData: the two
     * flags first, then the packet list and its length.
     */
    public static Observable setSingleMeasureDataObserver(byte firstFlag,byte testFlag,List<AtrialDataInfoClone> atrialDataStructList,byte atrialDataListLen ){

        return Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter emitter) {

                Byte isOpen = AlgDetectionJNI.setSingleMeasureData(firstFlag,testFlag,atrialDataStructList,atrialDataListLen);

                ObservableEmitter emitter1 = (ObservableEmitter)emitter;
                emitter1.onNext(isOpen);
                emitter1.onComplete();
            }
        });
    }
    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static AlgDetectionJNI getInstance() {
        if (instance == null) {
            synchronized (AlgDetectionJNI.class){
                if (instance == null) {
                    instance = new AlgDetectionJNI();
                }
            }
        }
        return instance;
    }

    public static native String testJni();
    /**
     * 算法初始化
     */
    public static native byte setProductModelPara(int model_flag, boolean atrialSwitch, String sn, String od_version, String hardware_version, boolean result_show_mode, int sp_parm1, int sp_parm2);

    /**
     * 运动状态接口
     */
    public static native byte setDeviceSportStatus(List<SamplePointClone> sample_info_list, List<StatusPointClone> status_info_list, int sample_info_len, int status_info_len);

    public static native String getDrawData(String history_rr_entry);

    /**
     * len is a Java byte, so it can only carry counts from -128 to 127.
     */
    public static native byte[] getTransHistoryInfo(RRHistoryBean[] history_rr_entry,byte len);

    /**
     * RR数据传入接口
     * @return 算法分析结果
     */
    public static native HeartRateAlgResultBeanTest getAlgRstTest(RRHistoryBean[] input_rr_history_data,int len_rr_history_data,byte getResultFlag,byte spSVDetect);

    /**
     * 获取算法结果标志
     */
    public static native int getAlgRstFlag();

    /**
     * 数据传入接口
     * @param atrial_data_input 包裹化后的ppg数据
     * @return 质量判断结果
     */
    public static native byte getSqiResult(List<AtrialDataInfoClone> atrial_data_input,byte len,int len_PerPackage);

    /**
     * @param input_atrial_data_buffer_entry 缓存的ppg数据
     * @param input_atrial_data_buffer_queue_len 缓存ppg数据的包裹长度
     */
    public static native byte setSingleMeasureData(byte model_switch,byte measure_type,List<AtrialDataInfoClone> input_atrial_data_buffer_entry,byte input_atrial_data_buffer_queue_len);

    /**
     * 在倒计时之前，检验数据的长度是否符合算法内部要求
     */
    public static native byte calErrorNumBeforeCountDown();
}
