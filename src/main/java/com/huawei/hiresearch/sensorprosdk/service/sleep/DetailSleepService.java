/*
 * Turns sleep records into a SleepAlgDetailData result and reports it through callbacks; the
 * records come either from files downloaded off the connected device or from arrays the caller
 * passes in. The three getSleepDetail entry points check the time range, the callback and the
 * connection state, store the callback in a shared field, then download through
 * QuerySleepBinDataService. The first two post the arrays to calAlgHandler, where
 * reportSleepDetail runs HwCoreSleepDataProvider; V2 parses a single file with
 * ParseSleepDataHelper. getSleepResult skips the download and runs reportSleepResult on the
 * caller's thread. Both provider paths answer 2011 until setUserInfo has stored an age and gender.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep;

import android.os.Handler;

import com.huawei.coresleepresult.HwCoreSleepDataProvider;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.sleep.datatype.SleepDetailUserInfo;
import com.huawei.hiresearch.sensorprosdk.service.sleep.datatype.SleepParameter;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.HiHealthDictManager;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.ParseSleepDataHelper;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.utils.ParseObjectUtils;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.Map;

/**
 * Process-wide singleton. Its callback fields hold one request at a time, so a new request
 * replaces the callback that an earlier, unfinished request will report to.
 */
public class DetailSleepService {
    private static final String TAG = "DetailSleepService";

    private static volatile DetailSleepService mInstance;

    /**
     * Guards mSleepDetailUserInfo and every SetUserInfo/GetSleepResult pair on mSleepDataProvider,
     * so a report always runs with one consistent age and gender.
     */
    private final Object mSleepDetailLock = new Object();

    /**
     * Written by all three getSleepDetail methods before they start downloading and read later by
     * the download callbacks and by reportSleepDetail on the handler thread, so results go to
     * whichever callback was stored last.
     */
    SensorProSleepDetailCallback<SleepAlgDetailData> mDeviceDataSleepDetailCallback;

    /**
     * Used only by the getSleepResult path; reportSleepResult reads it while holding the lock.
     */
    private SensorProCallback<SleepAlgDetailData> mSleepCallback;

    private SleepDetailUserInfo mSleepDetailUserInfo;

    /**
     * One provider instance is reused for every calculation, and the user info is pushed into it
     * again right before each GetSleepResult call.
     */
    private HwCoreSleepDataProvider mSleepDataProvider = new HwCoreSleepDataProvider();

    /**
     * Work posted here runs one item at a time on the SDK common thread's looper, so calculations
     * from overlapping requests never run at once.
     */
    Handler calAlgHandler = new Handler(ThreadManager.getInstance().getSensorProCommonThread().getLooper());

    private DetailSleepService() {
    }

    /**
     * Double-checked creation; mInstance is volatile, so the constructed fields are visible to
     * other threads once the instance is published.
     */
    public static DetailSleepService getInstance() {
        if (mInstance == null) {
            synchronized (DetailSleepService.class) {
                if (mInstance == null) {
                    mInstance = new DetailSleepService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs the provider on the stored user info and reports through
     * mDeviceDataSleepDetailCallback: progress 100 first, then code 0 with the parsed result, 1
     * when parsing yields null, or 2011 with no progress when no user info is set.
     */
    final void reportSleepDetail(SleepParameter sleepParameter) {
        synchronized (mSleepDetailLock) {
            SleepAlgDetailData sleepAlgDetailData;
            if (mSleepDetailUserInfo != null) {
                LogUtils.info(TAG, "start Set sleep UserInfo " + mSleepDetailUserInfo);
                mSleepDataProvider.SetUserInfo(mSleepDetailUserInfo.getAge(), mSleepDetailUserInfo.getGender());
                // A null or empty data array still allows a result from the state array alone; an
                // empty byte array is passed so the provider always gets a non-null data argument.
                if (sleepParameter.getDataArray() == null || sleepParameter.getDataArray().length <= 0) {
                    LogUtils.info("Only sporadic naps are available in the current time period.");

                    String resp = mSleepDataProvider.GetSleepResult(sleepParameter.getStateArray(), new byte[0],
                            sleepParameter.getZoneTime());
                    LogUtils.info("DetailSleepService", "GetSleepResult resp:" + resp);
                    sleepAlgDetailData = ParseObjectUtils.parseDetailSleepObjectFromString(resp);
                    LogUtils.info("DetailSleepService", "parseDetailSleepObjectFromString resp ");
                } else {
                    /*
                     * 初始化分析结果类,并计算
                     */
                    String resp = mSleepDataProvider.GetSleepResult(sleepParameter.getStateArray(),
                            sleepParameter.getDataArray(), sleepParameter.getZoneTime());
                    LogUtils.info("DetailSleepService", "GetSleepResult resp:" + resp);
                    sleepAlgDetailData = ParseObjectUtils.parseDetailSleepObjectFromString(resp);
                    LogUtils.info("DetailSleepService", "parseDetailSleepObjectFromString resp ");
                }
                // File progress tops out at 85, so this jump to 100 marks the end of the
                // calculation step and comes before the response.
                if (mDeviceDataSleepDetailCallback != null) {
                    mDeviceDataSleepDetailCallback.onProgress(200, 100);
                }

                if (sleepAlgDetailData != null && mDeviceDataSleepDetailCallback != null) {
                    LogUtils.info(TAG, "sleepAlgDetailData not null.");
                    mDeviceDataSleepDetailCallback.onResponse(0, sleepAlgDetailData);
                } else {
                    if (mDeviceDataSleepDetailCallback != null) {
                        mDeviceDataSleepDetailCallback.onResponse(1, null);
                    }
                }
            } else {
                if (mDeviceDataSleepDetailCallback != null) {
                    mDeviceDataSleepDetailCallback.onResponse(2011, null);
                }
            }
        }
    }

    /**
     * Same calculation as reportSleepDetail, but it answers mSleepCallback, sends no progress, and
     * reports a null parse result as 2013 instead of 1.
     */
    private void reportSleepResult(SleepParameter sleepParameter) {
        synchronized (mSleepDetailLock) {
            SleepAlgDetailData sleepAlgDetailData;
            if (mSleepDetailUserInfo != null) {
                LogUtils.info("DetailSleepService", "start Set sleep UserInfo " + mSleepDetailUserInfo);
                mSleepDataProvider.SetUserInfo(mSleepDetailUserInfo.getAge(), mSleepDetailUserInfo.getGender());
                LogUtils.info("DetailSleepService", "start GetSleepResult,param:" +
                        sleepParameter.getStateArray().length + " " + sleepParameter.getDataArray().length + " " +
                        sleepParameter.getZoneTime());
                if (sleepParameter.getDataArray() == null || sleepParameter.getDataArray().length <= 0) {
                    LogUtils.info("Only sporadic naps are available in the current time period.");
                    String resp = mSleepDataProvider.GetSleepResult(sleepParameter.getStateArray(), new byte[0],
                            sleepParameter.getZoneTime());
                    LogUtils.info("DetailSleepService", "GetSleepResult resp:" + resp);
                    sleepAlgDetailData = ParseObjectUtils.parseDetailSleepObjectFromString(resp);
                    LogUtils.info("DetailSleepService", "parseDetailSleepObjectFromString resp ");
                } else {
                    /*
                     * 初始化分析结果类,并计算
                     */
                    String resp = mSleepDataProvider.GetSleepResult(sleepParameter.getStateArray(),
                            sleepParameter.getDataArray(), sleepParameter.getZoneTime());
                    LogUtils.info("DetailSleepService", "GetSleepResult resp:" + resp);
                    sleepAlgDetailData = ParseObjectUtils.parseDetailSleepObjectFromString(resp);
                    LogUtils.info("DetailSleepService", "parseDetailSleepObjectFromString resp ");
                }
                // The callback may be null here; in that case the result is computed and dropped.
                if (sleepAlgDetailData != null && mSleepCallback != null) {
                    mSleepCallback.onResponse(0, sleepAlgDetailData);
                } else if (mSleepCallback != null) {
                    mSleepCallback.onResponse(2013, null);
                }
            } else {
                if (mSleepCallback != null) {
                    mSleepCallback.onResponse(2011, null);
                }
            }
        }
    }

    /**
     * 此接口用于提供给上层获取睡眠详细数据
     *
     * @param startTime Unix时间戳,用于表示数据起始时间 endTime 用于表示数据结束时间 sensorProTransFileCallback
     *                  数据回调上传
     */
    public void getSleepDetail(int startTime, int endTime,
                               SensorProSleepDetailCallback<SleepAlgDetailData> sensorProTransFileCallback) {
        // Checks run in a fixed order: a bad range answers 2010 even before the null-callback
        // check, a null callback then returns silently, and only a stored callback can receive the
        // 120007 connection error.
        if (endTime <= startTime) {
            if (sensorProTransFileCallback != null) {
                sensorProTransFileCallback.onResponse(2010, null);
                return;
            } else {
                return;
            }
        }

        if (sensorProTransFileCallback == null) {
            return;
        }
        // Stored before the connection check so that every later response, including those from
        // the download callbacks, goes through this field rather than the parameter.
        mDeviceDataSleepDetailCallback = sensorProTransFileCallback;
        // Any connection state other than 2 ends the request with 120007, and no download starts.
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            mDeviceDataSleepDetailCallback
                    .onResponse(120007, null);
            return;
        }

        QuerySleepBinDataService.getInstance().downloadSleepBinFile(startTime, endTime,
                new SensorProTransFileCallback<Map<String, byte[]>>() {
                    @Override
                    public void onProgress(SensorProTransFileCallback.Progress progress) {
                        if (mDeviceDataSleepDetailCallback != null && progress != null &&
                                progress.getFileTotalSize() > 0) {
                            // The download covers the 0..85 range and the calculation fills the
                            // rest; for example, 240 done of 1200 total gives 240*85/1200 = 17.
                            mDeviceDataSleepDetailCallback.onProgress(200,
                                    progress.getDoneTotalSize() * 85 / progress.getFileTotalSize());
                        }
                    }

                    @Override
                    public void onResponse(int errorCode, Map<String, byte[]> returnObject) {
                        // A null or empty file map passes the downloader's own error code through
                        // with no result.
                        if (returnObject == null || returnObject.size() < 1) {
                            mDeviceDataSleepDetailCallback.onResponse(errorCode, null);
                            return;
                        }

                        SleepParameter sleepParameter = new SleepParameter();

                        /*
                         * 获取状态bin
                         */
                        sleepParameter.setStateArray(returnObject.get("sleep_state.bin"));

                        /*
                         * 获取数据bin
                         */
                        sleepParameter.setDataArray(returnObject.get("sleep_data.bin"));

                        // The zone time is fixed here, while getSleepResult takes it from the
                        // caller as dayNumber.
                        sleepParameter.setZoneTime(800);

                        LogUtils.info("DetailSleepService", "reportSleepDetail");
                        // Either array being non-empty is enough, since reportSleepDetail handles
                        // a missing data array. Only when both are empty does the request end at
                        // once with 2012.
                        if ((sleepParameter.getDataArray() != null && sleepParameter.getDataArray().length > 0) ||
                                (sleepParameter.getStateArray() != null && sleepParameter.getStateArray().length > 0)) {
                            // The calculation is posted rather than run here, so it happens off
                            // the download callback's thread and in order with other queued work.
                            calAlgHandler.post(() -> reportSleepDetail(sleepParameter));
                        } else {
                            mDeviceDataSleepDetailCallback.onResponse(2012, null);
                        }
                    }
                });
    }

    /**
     * Same checks and codes as getSleepDetail, but the state and data come from two downloads
     * chained one after the other, type 14 then type 15.
     */
    public void getSleepDetailFile(int startTime, int endTime,
            SensorProSleepDetailCallback<SleepAlgDetailData> sensorProTransFileCallback) {
        if (endTime <= startTime) {
            if (sensorProTransFileCallback != null) {
                sensorProTransFileCallback.onResponse(2010, null);
                return;
            } else {
                return;
            }
        }

        if (sensorProTransFileCallback == null) {
            return;
        }
        mDeviceDataSleepDetailCallback = sensorProTransFileCallback;
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            mDeviceDataSleepDetailCallback
                    .onResponse(120007, null);
            return;
        }

        // Created once and captured by both nested callbacks: the type 14 response fills the state
        // array and the type 15 response fills the data array.
        SleepParameter sleepParameter = new SleepParameter();
        QuerySleepBinDataService querySleepBinDataService = QuerySleepBinDataService.getInstance();
        querySleepBinDataService.downloadSleepBinFileType14(startTime, endTime, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int doneSize, int totalSize, int skippedSize) {
                // Progress is reported only while doneSize is between 1 and totalSize; only the
                // type 14 transfer reports progress, and the type 15 transfer's progress is
                // ignored.
                if (mDeviceDataSleepDetailCallback != null && doneSize > 0 && totalSize > 0 && doneSize <= totalSize) {
                    // This scales file progress to 0..85, leaving the rest for the algorithm
                    // step. For example, 5 of 10 gives 5*85/10 = 42.
                    mDeviceDataSleepDetailCallback.onProgress(200,
                            doneSize * 85 / totalSize);
                }
            }

            @Override
            public void onResponse(int errorCode, byte[] stateObject) {
                LogUtils.info(TAG, "type 14 : errorCode = " + errorCode);
                // The state array is stored whatever the error code, and the type 15 download
                // always starts after type 14 answers, even when the answer is empty.
                sleepParameter.setStateArray(stateObject);
                querySleepBinDataService.downloadSleepBinFileType15(startTime, endTime,
                        new ICommonTransferFileCallback() {
                            @Override
                            public void onProgress(int doneSize, int totalSize, int skippedSize) {
                            }

                            @Override
                            public void onResponse(int errorCode, byte[] returnObject) {
                                LogUtils.info(TAG, "type 15 : errorCode = " + errorCode);
                                // These checks only log; whether to calculate is decided further
                                // down from the arrays themselves.
                                if (stateObject == null || stateObject.length < 1) {
                                    LogUtils.info(TAG, "type 14 sleep data is null.");
                                }
                                if (returnObject == null || returnObject.length < 1) {
                                    LogUtils.info(TAG, "type 15 sleep data is null.");
                                }

                                sleepParameter.setDataArray(returnObject);

                                sleepParameter.setZoneTime(800);

                                LogUtils.info(TAG, "reportSleepDetail");
                                // Same rule as getSleepDetail: the calculation runs if either file
                                // produced bytes, and 2012 is sent when neither did.
                                if ((sleepParameter.getDataArray() != null && sleepParameter.getDataArray().length > 0)
                                        || (sleepParameter.getStateArray() != null &&
                                                sleepParameter.getStateArray().length > 0)) {
                                    calAlgHandler.post(() -> reportSleepDetail(sleepParameter));
                                } else {
                                    LogUtils.info(TAG, "reportSleepDetail no data");
                                    mDeviceDataSleepDetailCallback
                                            .onResponse(2012, null);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Uses a single type 22 file that is parsed directly, so it needs no user info and no provider
     * call, and its progress covers the full 0..100 range. The dictionary is reloaded before the
     * download starts.
     */
    public void getSleepDetailV2(int startTime, int endTime,
            SensorProSleepDetailCallback<SleepAlgDetailData> sensorProTransFileCallback) {
        if (endTime <= startTime) {
            if (sensorProTransFileCallback != null) {
                sensorProTransFileCallback.onResponse(2010, null);
                return;
            } else {
                return;
            }
        }

        if (sensorProTransFileCallback == null) {
            return;
        }

        mDeviceDataSleepDetailCallback = sensorProTransFileCallback;
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            mDeviceDataSleepDetailCallback
                    .onResponse(120007, null);
            return;
        }

        // 更新字典表
        HiHealthDictManager.getInstance(SensorApplication.getContext()).reloadDict(false);

        QuerySleepBinDataService querySleepBinDataService = QuerySleepBinDataService.getInstance();
        querySleepBinDataService.downloadSleepBinFileType22(startTime, endTime, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int doneSize, int totalSize, int skippedSize) {
                if (mDeviceDataSleepDetailCallback != null && doneSize > 0 && totalSize > 0 && doneSize <= totalSize) {
                    // No calculation step follows, so the transfer uses the whole range; for
                    // example, 3 done of 4 gives 3*100/4 = 75.
                    mDeviceDataSleepDetailCallback.onProgress(200,
                            doneSize * 100 / totalSize);
                }
            }

            @Override
            public void onResponse(int errorCode, byte[] returnObject) {
                LogUtils.info(TAG, "getSleepDetailV2 type 22 : errorCode = " + errorCode);
                // The error code is only logged. An empty or null file gives 2012 whatever the
                // code was, and any non-empty file is parsed.
                if (returnObject == null || returnObject.length < 1) {
                    LogUtils.info(TAG, "getSleepDetailV2 type 22 sleep data is null.");
                    mDeviceDataSleepDetailCallback
                            .onResponse(2012, null);
                } else {
                    LogUtils.info(TAG, "getSleepDetailV2 SUCCESS");
                    // This runs on the transfer callback's thread, not on calAlgHandler. A null
                    // parse result is sent with code 1.
                    SleepAlgDetailData sleepAlgDetailData = ParseSleepDataHelper.parse(returnObject);
                    mDeviceDataSleepDetailCallback
                            .onResponse(sleepAlgDetailData != null ? 0 : 1, sleepAlgDetailData);
                }
            }
        });
    }

    /**
     * Runs the calculation synchronously on the caller's thread, with no connection check or
     * download. A null callback returns silently, and a null stage or heart array answers 1.
     */
    public void getSleepResult(byte[] stageArray, byte[] heartArray, int dayNumber,
                               SensorProCallback<SleepAlgDetailData> sensorProCallback) {
        if (sensorProCallback == null || stageArray == null || heartArray == null) {
            if (sensorProCallback != null) {
                sensorProCallback.onResponse(1, null);
            }
            return;
        }

        // Read by reportSleepResult through the field, so a second call replaces the callback
        // before the first call's result is sent.
        mSleepCallback = sensorProCallback;

        SleepParameter sleepParameter = new SleepParameter();

        /*
         * 获取状态bin
         */
        sleepParameter.setStateArray(stageArray);

        /*
         * 获取数据bin
         */
        sleepParameter.setDataArray(heartArray);

        // dayNumber becomes the zone time that is passed to the provider.
        sleepParameter.setZoneTime(dayNumber);
        reportSleepResult(sleepParameter);
    }

    /**
     * 功能描述 [设置用户基本信息, 供旧版睡眠使用] 〈功能详细描述〉
     *
     * @param age    [用户年龄]
     * @param gender [用户性别]
     * @par 依赖： [无]
     */
    public void setUserInfo(int age, int gender) {
        // The info object is created on the first call and then updated in place. The lock means a
        // report running at the same time sees either the old or the new age and gender pair,
        // never a mix. The values are stored as given, with no range check.
        synchronized (mSleepDetailLock) {
            if (null == mSleepDetailUserInfo) {
                mSleepDetailUserInfo = new SleepDetailUserInfo();
            }
            // 设置年龄
            mSleepDetailUserInfo.setAge(age);
            // 设置性别
            mSleepDetailUserInfo.setGender(gender);
        }
    }
}
