package com.huawei.hiresearch.sensorprosdk.service.sleep;

import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.UserProfile;

/**
 * SensorProSleepManager
 */
public class SensorProSleepManager {
    /**
     * The single shared instance, created on the first getInstance call and returned by every
     * later call.
     */
    private static SensorProSleepManager mInstance;

    private DetailSleepService mDetailSleepService;

    private SensorProSleepManager() {
        // The service is fetched once here, so every method below works on this same service
        // object and on whatever user info was last set on it.
        mDetailSleepService = DetailSleepService.getInstance();
    }

    /**
     * getInstance
     *
     * @return SensorProSleepManager
     */
    public static SensorProSleepManager getInstance() {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock keeps two racing first callers from each creating an instance.
        if (mInstance == null) {
            synchronized (SensorProSleepManager.class) {
                if (mInstance == null) {
                    mInstance = new SensorProSleepManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * get sleep result
     *
     * @param dataArray   Feature Data
     * @param stateArray  WearState Data
     * @param zoneTime    ZoneTime,Time Zone(GMT)
     * @param mDataAgent  callback
     */
    public void getSleepResult(byte[] dataArray, byte[] stateArray, int zoneTime,
            SensorProCallback<SleepAlgDetailData> mDataAgent) {
        // The raw arrays and zone go straight to the service; no user profile is applied here, so
        // whatever age and gender were set last stay in effect.
        mDetailSleepService.getSleepResult(dataArray, stateArray, zoneTime, mDataAgent);
    }

    /**
     * get sleep result by file
     *
     * @param userProfile  userProfile
     * @param startTime    startTime
     * @param endTime      endTime
     * @param mDataAgent   callback
     */
    public void getSleepResultFile(UserProfile userProfile, int startTime, int endTime,
            SensorProSleepDetailCallback<SleepAlgDetailData> mDataAgent) {
        // User info must be set before the query, since the query runs on the shared service that
        // holds it. A null userProfile throws before any query starts.
        mDetailSleepService.setUserInfo(userProfile.getAge(), userProfile.getGender());
        mDetailSleepService.getSleepDetailFile(startTime, endTime, mDataAgent);
    }

    /**
     * get sleep result v2
     *
     * @param userProfile  userProfile
     * @param startTime    startTime
     * @param endTime      endTime
     * @param mDataAgent   callback
     */
    public void getSleepResultV2(UserProfile userProfile, int startTime, int endTime,
            SensorProSleepDetailCallback<SleepAlgDetailData> mDataAgent) {
        mDetailSleepService.setUserInfo(userProfile.getAge(), userProfile.getGender());
        mDetailSleepService.getSleepDetailV2(startTime, endTime, mDataAgent);
    }

    /**
     * set user information
     *
     * @param age (age)
     * @param sex (female and male)
     */
    public void setUserInfo(int age, int sex) {
        // The values stay on the shared service and apply to later raw-array queries made through
        // getSleepResult(byte[], byte[], int, ...).
        mDetailSleepService.setUserInfo(age, sex);
    }

    /**
     * get sleep detail.
     *
     * @param userProfile userProfile
     * @param startTime   startTime
     * @param endTime     endTime
     * @param mDataAgent  callback
     */
    public void getSleepResult(UserProfile userProfile, int startTime, int endTime,
            SensorProSleepDetailCallback<SleepAlgDetailData> mDataAgent) {
        // This overwrites any age and sex set earlier through setUserInfo, for this call and for
        // later ones.
        mDetailSleepService.setUserInfo(userProfile.getAge(), userProfile.getGender());
        mDetailSleepService.getSleepDetail(startTime, endTime, mDataAgent);
    }
}
