/*
 * Static bindings to a second native library, "AlgDetectionSecondJNI", loaded when the class is
 * initialized. It declares the same native entry points as AlgDetectionJNI and adds
 * getPeriodAlgRst. That method takes an AtrialHistoryInfoClone, a start and end time, and RR
 * history, and returns a PeriodAlgRstBean. There are no Observable wrappers here, so each native
 * call runs on the caller's thread. Unlike the first binding, nothing is logged after the library
 * loads.
 */
package com.study.heart.core.jni;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.PeriodAlgRstBean;
import com.study.heart.model.bean.RRHistoryBean;
import com.study.heart.model.bean.SamplePointClone;
import com.study.heart.model.bean.StatusPointClone;

import java.util.List;

public class AlgDetectionSecondJNI {
    static {
        // A load failure throws from class initialization, leaving every native method here
        // unusable.
        System.loadLibrary("AlgDetectionSecondJNI");
    }
    private static final String TAG = "AlgDetectionSecondJNI";
    /**
     * volatile, as in the other binding, so double-checked locking publishes a fully built object.
     */
    private static volatile AlgDetectionSecondJNI instance;

    private AlgDetectionSecondJNI() {}

    /**
     * Double-checked lazy creation; the lock is taken only while instance is still null.
     */
    public static AlgDetectionSecondJNI getInstance() {
        if (instance == null) {
            synchronized (AlgDetectionSecondJNI.class){
                if (instance == null) {
                    instance = new AlgDetectionSecondJNI();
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
     * len is a byte, so the count passed must fit in -128 to 127.
     */
    public static native byte[] getTransHistoryInfo(RRHistoryBean[] history_rr_entry, byte len);
    public static native HeartRateAlgResultBeanTest getAlgRstTest(RRHistoryBean[] input_rr_history_data,int len_rr_history_data, byte evaluation_flag,byte spSVDetect);
    /**
     * The only native method that exists here but not in AlgDetectionJNI. It is the source of
     * PeriodAlgRstBean results.
     */
    public static native PeriodAlgRstBean getPeriodAlgRst(AtrialHistoryInfoClone ppgHistoryBeanClone, int startTime, int endTime, byte evaluation_flag, RRHistoryBean[] input_rr_history_data, int len_rr_history_data,byte spVADetect,byte spSVDetect);
    public static native byte getSqiResult(List<AtrialDataInfoClone> atrial_data_input, byte len, int len_PerPackage );
    public static native byte setSingleMeasureData(byte atrialSwitch,byte evaluationFlag, List<AtrialDataInfoClone> input_atrial_data_buffer_entry, byte input_atrial_data_buffer_queue_len );
    public static native int getAlgRstFlag();
    public static native byte calErrorNumBeforeCountDown();
}
