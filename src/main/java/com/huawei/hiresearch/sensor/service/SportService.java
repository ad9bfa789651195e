/*
 * Builds RxJava responses for sport data: single-sport queries for ride, run and walk, a daily
 * sport summary, run-posture statistics and details, and the start and stop of live sport reading.
 * The run-posture queries ask the HiHealth activity-record controller for records in a millisecond
 * interval. They turn each sample point's fields into string-valued beans and emit one
 * MessageDataResponse per subscription, which a static builder then copies into a typed response.
 * The summary query chains four queryData calls for steps, distance, calories and intensity,
 * parking each earlier result in a one-slot array so the last stage can merge all four. Live
 * reading keeps at most one client in each of two fields, stopping the old one before replacing
 * it.
 */
package com.huawei.hiresearch.sensor.service;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.sport.SportSumData;
import com.huawei.hiresearch.common.model.sport.realtime.SportRealtimeData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.listener.RealTimeSportDataReadListener;
import com.huawei.hiresearch.sensor.model.bean.inner.InnerSportSumData;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.single.InnerRideData;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.single.InnerRunData;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.single.InnerSingleSportData;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.single.InnerWalkData;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerCalorie;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerDistance;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerIntensity;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerStep;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureDetailData;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureStatisticData;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.model.response.RunPostureDataResp;
import com.huawei.hiresearch.sensor.model.response.RunPostureDetailsDataResp;
import com.huawei.hiresearch.sensor.model.response.SingleSportDataResp;
import com.huawei.hiresearch.sensor.model.response.SportSumDataResp;
import com.huawei.hiresearch.sensor.service.base.KitBaseService;
import com.huawei.hiresearch.sensor.service.realtime.RealTimeReadClient;
import com.huawei.hiresearch.sensor.service.realtime.SportReadClient;
import com.huawei.hiresearch.sensor.service.realtime.SportRealTimeReadClient;
import com.huawei.hiresearch.sensor.utils.DataMergeUtils;
import com.huawei.hiresearch.sensor.utils.ResponseUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.HiHealthStatusCodes;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.ActivitySummary;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;
import com.huawei.hms.hihealth.options.ActivityRecordReadOptions;
import com.huawei.hms.hihealth.result.ActivityRecordReply;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The run-posture methods request their HiHealth Task as soon as they are called, while the
 * listeners that emit the result are attached only when the returned Observable is subscribed.
 */
public class SportService extends KitBaseService {

    /**
     * Replaced by a fresh list each time a statistics answer arrives, so a caller holding an
     * earlier reference keeps the earlier results; this same list is handed out as the response
     * data.
     */
    public List<RunPostureStatisticData> runPostureStatisticDataList = new ArrayList<>();

    /**
     * Same lifetime as the statistics list, but filled by getRunPostureDetailDataList from the
     * sample sets of each record.
     */
    public List<RunPostureDetailData> runPostureDetailDataList = new ArrayList<>();

    /**
     * Client used by startSport and stopSport; null before any sport reading was started and after
     * stopSport.
     */
    public RealTimeReadClient sportClient;

    /**
     * Client used by the realtime-sport methods; null before startRealtimeSport and after either
     * stopRealtimeSport overload.
     */
    public RealTimeReadClient sportRealTimeClient;

    /**
     * Context and user id go to KitBaseService, whose context field the HiHealth controller calls
     * and the realtime clients below use.
     */
    public SportService(Context context, int userId) {
        super(context, userId);
    }

    /**
     * Last stage of querySportSum. The arrays hold the result of the stage before their names:
     * secondResponse holds the step result, thirdResponse the distance result and forthResponse
     * the calorie result. fifthResponse is the intensity result itself, which is stored into
     * firstResponse before merging. If any earlier stage failed, fifthResponse is that failure
     * passed down the chain, so only its code and message are copied and no merge is attempted.
     */
    private static ObservableSource<MessageDataResponse> buildSportSumResponse(MessageDataResponse[] firstResponse, MessageDataResponse[] secondResponse,
                                                  MessageDataResponse[] thirdResponse, MessageDataResponse[] forthResponse,
                                                  MessageDataResponse fifthResponse) {
        SportSumDataResp response = new SportSumDataResp();
        response.setSuccess(fifthResponse.getSuccess());
        if (fifthResponse.getSuccess()) {
            // Storing the intensity result here lets the merge call read all four inputs from the
            // same kind of one-slot array.
            firstResponse[0] = fifthResponse;
            // Arguments go in step, distance, calorie, intensity order; with the arrays as filled
            // by querySportSum that is secondResponse, thirdResponse, forthResponse, then the
            // intensity result stored just above. The raw List casts do no element type check.
            List<InnerSportSumData> mergeList = DataMergeUtils.mergeSportSum((List) secondResponse[0].getData(),
                    (List) thirdResponse[0].getData(),
                    (List) forthResponse[0].getData(),
                    (List) firstResponse[0].getData());
            // A null merge result leaves the data unset on an otherwise successful response.
            if (mergeList != null) {
                List<SportSumData> responseData = new ArrayList<>();
                for (InnerSportSumData innerSportSumData : mergeList) {
                    // Each merged entry becomes one SportSumData keyed by an int date that
                    // DateUtil derives from its start timestamp, with steps, distance, calories
                    // and intensity copied across.
                    SportSumData sportSumData = new SportSumData(DateUtil.getIntDateFromTimeStamp(innerSportSumData.getDataStartTime()),
                            innerSportSumData.getSteps(),
                            innerSportSumData.getDistance(),
                            innerSportSumData.getCalories(),
                            innerSportSumData.getIntensity());
                    responseData.add(sportSumData);
                }
                response.setData(responseData);
            }
        } else {
            // On failure only the code and message are copied, and the data stays unset.
            response.setCode(fifthResponse.getCode());
            response.setMessage(fifthResponse.getMessage());
        }
        // Wrapped in Observable.just so the method can serve as a flatMap function that emits
        // exactly one item.
        return Observable.just(response);
    }

    /**
     * Copies the success flag into a RunPostureDataResp, then either the statistics list or the
     * code and message; used by querySingleSportRunPosture.
     */
    public static ObservableSource<MessageDataResponse> buildRunPostureResponse(MessageDataResponse messageDataResponse) {
        RunPostureDataResp response = new RunPostureDataResp();
        response.setSuccess(messageDataResponse.getSuccess());
        if (messageDataResponse.getSuccess()) {
            // Unchecked cast; relies on getRunPostureStatisticDataList having stored a list of
            // RunPostureStatisticData as the data.
            response.setData((List<RunPostureStatisticData>) messageDataResponse.getData());
        } else {
            response.setCode(messageDataResponse.getCode());
            response.setMessage(messageDataResponse.getMessage());
        }
        return Observable.just(response);
    }

    /**
     * Detail counterpart of buildRunPostureResponse, producing a RunPostureDetailsDataResp from
     * the list built by getRunPostureDetailDataList.
     */
    public static ObservableSource<MessageDataResponse> buildRunPostureDetailResponse(MessageDataResponse messageDataResponse) {
        RunPostureDetailsDataResp response = new RunPostureDetailsDataResp();
        response.setSuccess(messageDataResponse.getSuccess());
        if (messageDataResponse.getSuccess()) {
            response.setData((List<RunPostureDetailData>) messageDataResponse.getData());
        } else {
            response.setCode(messageDataResponse.getCode());
            response.setMessage(messageDataResponse.getMessage());
        }
        return Observable.just(response);
    }

    /**
     * Conversion into SingleSportDataResp is left to ResponseUtil.convert; the result is the
     * flatMap source used by querySingleSport.
     */
    public static ObservableSource<MessageDataResponse> buildSingleSportResponse(MessageDataResponse messageDataResponse) {
        return ResponseUtil.convert(messageDataResponse, SingleSportDataResp.class);
    }

    /**
     * 查询跑步姿态详情
     * @param startTime 开始时间， 绝对时间戳， 毫秒
     * @param endTime 结束时间， 绝对时间戳， 毫秒
     * @return 跑步姿态详情
     */
    public Observable<MessageDataResponse> getRunPostureDetailDataList(final long startTime, final long endTime) {
        // The read covers activity records from all apps in the given interval, limited to the
        // continuous run posture type. The Task is requested here, when the method is called, not
        // when the Observable is subscribed.
        final Task<ActivityRecordReply> getTask =  HuaweiHiHealth.getActivityRecordsController(context).getActivityRecord(
                new ActivityRecordReadOptions.Builder().setTimeInterval(startTime, endTime,
                        TimeUnit.MILLISECONDS).readActivityRecordsFromAllApps().read(DataType.DT_CONTINUOUS_RUN_POSTURE).build());

        // Each subscribe attaches a new listener pair to the same Task, and whichever listener
        // fires emits exactly one response followed by onComplete.
        ObservableOnSubscribe sensorOnSubscribe = new ObservableOnSubscribe() {
            @Override
            public void subscribe(final ObservableEmitter clientEmitter) {
                // Every subscription builds its own response object. The list it carries is the
                // field, which each answer starts anew.
                final MessageDataResponse response = new MessageDataResponse<>();
                getTask.addOnSuccessListener(new OnSuccessListener<ActivityRecordReply>() {
                    @Override
                    public void onSuccess(ActivityRecordReply activityRecordReply) {
                        // Replacing the field rather than clearing it leaves an earlier
                        // subscriber's list unchanged.
                        runPostureDetailDataList = new ArrayList<>();
                        // A null record sets success to false, but the unconditional set after the
                        // loop overrides that flag, so null records only add nothing to the
                        // returned data.
                        for (ActivityRecord activityRecord : activityRecordReply.getActivityRecords()) {
                            if (activityRecord == null) {
                                response.setSuccess(false);
                            } else {
                                // Every sample set of the record is turned into detail beans and
                                // appended, so a record with several sets contributes several runs
                                // of beans in reply order.
                                List<SampleSet> sampleSetList = activityRecordReply.getSampleSet(activityRecord);
                                for (SampleSet sampleSet : sampleSetList) {
                                    List<RunPostureDetailData> stepDetailDataList1 = new ArrayList<>();
                                    stepDetailDataList1 = showSampleSetDetail(sampleSet);
                                    runPostureDetailDataList.addAll(stepDetailDataList1);
                                }
                            }
                        }
                        // An empty reply, or one with only null records, still produces success
                        // with an empty list.
                        response.setSuccess(true);
                        response.setData(runPostureDetailDataList);
                        clientEmitter.onNext(response);
                        clientEmitter.onComplete();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The exception message is treated as the error code. If it parses as an
                        // int, the HiHealth status-code table supplies the text; otherwise, a null
                        // message included, parseInt throws and CustomStatusCodes looks up the raw
                        // string.
                        String errorCode = e.getMessage();
                        try {
                            int statusCode = Integer.parseInt(errorCode);
                            response.setMessage(HiHealthStatusCodes.getStatusCodeMessage(statusCode));
                        } catch (Exception exception) {
                            response.setMessage(CustomStatusCodes.getStatusCodeMessage(errorCode));
                        }
                        response.setSuccess(false);
                        // The code is kept as the raw message string in both branches, so callers
                        // see exactly what the exception carried.
                        response.setCode(errorCode);
                        clientEmitter.onNext(response);
                        clientEmitter.onComplete();
                    }
                });
            }
        };
        // Errors from the Task never reach onError; they arrive as a failed response through
        // onNext.
        return Observable.create(sensorOnSubscribe);
    }

    /**
     * 查询跑步姿态统计数据
     * @param startTime 开始时间， 绝对时间戳， 毫秒
     * @param endTime 结束时间， 绝对时间戳， 毫秒
     * @return 跑步姿态统计数据
     */
    public Observable<MessageDataResponse> getRunPostureStatisticDataList(final long startTime, final long endTime) {

        // Same interval and all-app read as the detail query, but for the run posture statistics
        // type, whose data is taken from each record's activity summary rather than from sample
        // sets.
        final Task<ActivityRecordReply> getTask =  HuaweiHiHealth.getActivityRecordsController(context).getActivityRecord(
                new ActivityRecordReadOptions.Builder().setTimeInterval(startTime, endTime,
                        TimeUnit.MILLISECONDS).readActivityRecordsFromAllApps().read(DataType.DT_CONTINUOUS_RUN_POSTURE_STATISTICS).build());

        ObservableOnSubscribe sensorOnSubscribe = new ObservableOnSubscribe() {
            @Override
            public void subscribe(final ObservableEmitter clientEmitter) {
                final MessageDataResponse response = new MessageDataResponse<>();
                getTask.addOnSuccessListener(new OnSuccessListener<ActivityRecordReply>() {
                    @Override
                    public void onSuccess(ActivityRecordReply activityRecordReply) {
                        // Fresh list per answer, as with the detail field.
                        runPostureStatisticDataList = new ArrayList<>();
                        // Success is set on each record, then set to true after the loop so the
                        // collected statistics are returned, as in the detail query.
                        for (ActivityRecord activityRecord : activityRecordReply.getActivityRecords()) {
                            if (activityRecord == null) {
                                response.setSuccess(false);
                            } else {
                                // Only records with a summary contribute data; for records without
                                // one, the false flag set here is overwritten after the loop.
                                if (activityRecord.getActivitySummary() != null) {
                                    response.setSuccess(true);
                                    List<RunPostureStatisticData> stepDetailDataList = new ArrayList<>();
                                    stepDetailDataList = printActivitySummary(activityRecord.getActivitySummary());
                                    runPostureStatisticDataList.addAll(stepDetailDataList);
                                    // Logs the whole accumulated list after each record, so a
                                    // reply with three summarised records logs three growing
                                    // snapshots.
                                    Logger.i("@@@@", "runPostureStatisticDataList", JSON.toJSONString(runPostureStatisticDataList));
                                } else {
                                    response.setSuccess(false);
                                }
                            }
                        }
                        response.setSuccess(true);
                        response.setData(runPostureStatisticDataList);
                        clientEmitter.onNext(response);
                        clientEmitter.onComplete();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Same error translation as the detail query: a numeric message maps
                        // through HiHealthStatusCodes, anything else through CustomStatusCodes,
                        // and the raw message becomes the code.
                        String errorCode = e.getMessage();
                        try {
                            int statusCode = Integer.parseInt(errorCode);
                            response.setMessage(HiHealthStatusCodes.getStatusCodeMessage(statusCode));
                        } catch (Exception exception) {
                            response.setMessage(CustomStatusCodes.getStatusCodeMessage(errorCode));
                        }
                        response.setSuccess(false);
                        response.setCode(errorCode);
                        clientEmitter.onNext(response);
                        clientEmitter.onComplete();
                    }
                });
            }
        };
        return Observable.create(sensorOnSubscribe);
    }

    /**
     * Turns each sample point of one sample set into a RunPostureDetailData, one bean per point in
     * set order. Start and end stay as epoch milliseconds, unlike the formatted strings used for
     * statistics.
     */
    private List<RunPostureDetailData> showSampleSetDetail(SampleSet sampleSet) {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<RunPostureDetailData> list = new ArrayList<>();
        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
            RunPostureDetailData runPostureDetailData = new RunPostureDetailData();
            runPostureDetailData.setStartTimeStamp(samplePoint.getStartTime(TimeUnit.MILLISECONDS));
            runPostureDetailData.setEndTimeStamp(samplePoint.getEndTime(TimeUnit.MILLISECONDS));

            // Each field is looked up by its name with its type suffix, (i) or (f). A missing
            // field, or one whose text is "Value has not set", becomes "-1"; any other value's
            // toString text is stored as is.
            Value groundContactTimeVL = samplePoint.getFieldValues().get("ground_contact_time(i)");
            String groundContactTime = (groundContactTimeVL == null || (groundContactTimeVL.toString().equals("Value has not set")) ?
                    "-1" : groundContactTimeVL.toString());
            runPostureDetailData.setGroundContactTime(groundContactTime);

            Value groundImpactAccelerationVL =
                    samplePoint.getFieldValues().get("ground_impact_acceleration(i)");
            String groundImpactAcceleration = groundImpactAccelerationVL == null || (groundImpactAccelerationVL.toString().equals(
                    "Value has not set")) ? "-1" : groundImpactAccelerationVL.toString();
            runPostureDetailData.setGroundImpactAcceleration(groundImpactAcceleration);

            Value swingAngleVL = samplePoint.getFieldValues().get("swing_angle(i)");
            String swingAngle = swingAngleVL == null || (swingAngleVL.toString().equals("Value has not set")) ? "-1" : swingAngleVL.toString();
            runPostureDetailData.setSwingAngle(swingAngle);

            Value eversionExcursionVL = samplePoint.getFieldValues().get("eversion_excursion(i)");
            String eversionExcursion = eversionExcursionVL == null || (eversionExcursionVL.toString().equals("Value has not set")) ? "-1" :
                    eversionExcursionVL.toString();
            runPostureDetailData.setEversionExcursion(eversionExcursion);

            Value hangTimeVL = samplePoint.getFieldValues().get("hang_time(i)");
            String hangTime = hangTimeVL == null || (hangTimeVL.toString().equals("Value has not set")) ? "-1" : hangTimeVL.toString();
            runPostureDetailData.setHangTime(hangTime);

            // Float fields follow the same rule, and their strings keep whatever formatting
            // Value.toString gives.
            Value groundHangTimeRateVL =
                    samplePoint.getFieldValues().get("ground_hang_time_rate(f)");
            String groundHangTimeRate = groundHangTimeRateVL == null || (groundHangTimeRateVL.toString().equals("Value has not set")) ?
                    "-1" : groundHangTimeRateVL.toString();
            runPostureDetailData.setGroundHangTimeRate(groundHangTimeRate);

            Value forefootStrikePatternVL =
                    samplePoint.getFieldValues().get("fore_foot_strike_pattern(i)");
            String forefootStrikePattern = forefootStrikePatternVL == null || (forefootStrikePatternVL.toString().equals(
                    "Value has not set")) ? "-1" : forefootStrikePatternVL.toString();
            runPostureDetailData.setForeFootStrikePattern(forefootStrikePattern);

            Value hindfootStrikePatternVL =
                    samplePoint.getFieldValues().get("hind_foot_strike_pattern(i)");
            String hindfootStrikePattern = hindfootStrikePatternVL == null || (hindfootStrikePatternVL.toString().equals(
                    "Value has not set")) ? "-1" : hindfootStrikePatternVL.toString();
            runPostureDetailData.setHindFootStrikePattern(hindfootStrikePattern);

            Value wholeFootStrikePatternVL =
                    samplePoint.getFieldValues().get("whole_foot_strike_pattern(i)");
            String wholeFootStrikePattern = wholeFootStrikePatternVL == null || (wholeFootStrikePatternVL.toString().
                    equals("Value has not set")) ? "-1" : wholeFootStrikePatternVL.toString();
            runPostureDetailData.setWholeFootStrikePattern(wholeFootStrikePattern);

            Value impactPeakVL = samplePoint.getFieldValues().get("impact_peak(f)");
            String impactPeak = impactPeakVL == null || (impactPeakVL.toString().equals("Value has not set")) ? "-1" : impactPeakVL.toString();
            runPostureDetailData.setImpactPeak(impactPeak);

            Value verticalOscillationVL =
                    samplePoint.getFieldValues().get("vertical_oscillation(f)");
            String verticalOscillation = verticalOscillationVL == null || (verticalOscillationVL.toString().equals("Value has not set"))
                    ? "-1" : verticalOscillationVL.toString();
            runPostureDetailData.setVerticalOscillation(verticalOscillation);

            Value verticalRatioVL = samplePoint.getFieldValues().get("vertical_ratio(f)");
            String verticalRatio = verticalRatioVL == null || (verticalRatioVL.toString().equals("Value has not set")) ? "-1" :
                    verticalRatioVL.toString();
            runPostureDetailData.setVerticalRatio(verticalRatio);

            Value gcTimeBalanceVL = samplePoint.getFieldValues().get("gc_time_balance(f)");
            String gcTimeBalance = gcTimeBalanceVL == null || (gcTimeBalanceVL.toString().equals("Value has not set")) ? "-1" :
                    gcTimeBalanceVL.toString();
            runPostureDetailData.setGcTimeBalance(gcTimeBalance);

            // Beans are added in sample-point order, so the output list matches the set one to
            // one.
            list.add(runPostureDetailData);
        }
        return list;
    }

    /**
     * Reads the summary's data as SamplePoints and keeps only those whose data type name matches
     * the run posture statistics name, producing one statistics bean per matching point and
     * skipping null points. Unlike the detail parser, "Value has not set" maps to "0", and every
     * listed field must be present because its Value is dereferenced directly.
     */
    public List<RunPostureStatisticData> printActivitySummary(ActivitySummary activitySummary) {
        // Unchecked cast of getDataSummary to a list of SamplePoint.
        List<SamplePoint> samplePointList = (List<SamplePoint>) activitySummary.getDataSummary();
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<RunPostureStatisticData> list = new ArrayList<>();
        Value activitySummaryVL;
        String activitySummaryV;
        for (SamplePoint acitivitySum : samplePointList) {
            if (acitivitySum == null) {
                continue;
            } else if ("com.huawei.continuous.run.posture.statistics".equals(acitivitySum.getDataType().getName())) {
                RunPostureStatisticData runPostureStatisticData = new RunPostureStatisticData();
                // Start and end become "yyyy-MM-dd HH:mm:ss" strings in the default time zone of
                // SimpleDateFormat instead of milliseconds.
                runPostureStatisticData.setStartTimeStamp(dateFormat.format(new Date(acitivitySum.getStartTime(TimeUnit.MILLISECONDS))));
                runPostureStatisticData.setEndTimeStamp((dateFormat.format(new Date(acitivitySum.getEndTime(TimeUnit.MILLISECONDS)))));

                // Every field below follows the same pattern: look it up by its suffixed name,
                // store "0" when its text is "Value has not set", else store its toString text.
                activitySummaryVL = acitivitySum.getFieldValues().get("avg_ground_contact_time(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgGroundContactTime(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_eversion_excursion(i)");
                activitySummaryV = (activitySummaryVL.toString().equals("Value has not set")) ?
                        "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgEversionExcursion(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_gc_time_balance(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgGcTimeBalance(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_ground_hang_time_rate(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgGroundHangTimeRate(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_ground_impact_acceleration(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgGroundImpactAcceleration(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_impact_peak(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgImpactPeak(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_swing_angle(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgSwingAngle(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_vertical_impact_rate(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgVerticalImpactRate(activitySummaryV);

                // The three foot strike pattern fields carry no avg_ prefix, unlike the other
                // statistics fields.
                activitySummaryVL = acitivitySum.getFieldValues().get("whole_foot_strike_pattern(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setWholeFootStrikePattern(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("hind_foot_strike_pattern(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setHindFootStrikePattern(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("fore_foot_strike_pattern(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setForeFootStrikePattern(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_hang_time(i)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgHangTime(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_vertical_oscillation(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgVerticalOscillation(activitySummaryV);

                activitySummaryVL = acitivitySum.getFieldValues().get("avg_vertical_ratio(f)");
                activitySummaryV = (activitySummaryVL.toString().equals(
                        "Value has not set")) ? "0" : activitySummaryVL.toString();
                runPostureStatisticData.setAvgVerticalRatio(activitySummaryV);

                // One bean per matching summary point; a summary with no matching points yields an
                // empty list.
                list.add(runPostureStatisticData);
            }
        }
        return list;
    }

    /**
     * 查询自行车单运动数据
     * @param dataQuery data query object
     * @return ride data response
     */
    public Observable querySingleSportRide(DataQuery dataQuery) {
        // Ride, run and walk differ only in the bean class passed to querySingleSport, which
        // queryData receives as its data class.
        return querySingleSport(dataQuery, InnerRideData.class);
    }

    /**
     * 查询跑步单运动数据
     * @param dataQuery data query object
     * @return run data response
     */
    public Observable querySingleSportRun(DataQuery dataQuery) {
        return querySingleSport(dataQuery, InnerRunData.class);
    }

    /**
     * 查询跑步姿态单运动数据
     * @param startTime 开始时间， 绝对时间戳， 毫秒
     * @param endTime 结束时间， 绝对时间戳， 毫秒
     * @return run posture data response
     */
    public Observable querySingleSportRunPosture(long startTime, long endTime) {
        // Wraps the statistics query's single response in a RunPostureDataResp; a failed Task
        // still flows through as a response with its code and message.
        return  getRunPostureStatisticDataList(startTime, endTime).flatMap(
                SportService::buildRunPostureResponse);
    }

    /**
     * 查询跑步姿态单运动数据详情
     * @param startTime 开始时间， 绝对时间戳， 毫秒
     * @param endTime 结束时间， 绝对时间戳， 毫秒
     * @return run posture detail data response
     */
    public Observable querySingleSportRunPostureDetail(long startTime, long endTime) {
        // Detail equivalent, wrapping the response in a RunPostureDetailsDataResp.
        return  getRunPostureDetailDataList(startTime, endTime).flatMap(
                SportService::buildRunPostureDetailResponse);
    }

    /**
     * 查询步行单运动数据
     * @param dataQuery data query object
     * @return walk data response
     */
    public Observable querySingleSportWalk(DataQuery dataQuery) {
        return querySingleSport(dataQuery, InnerWalkData.class);
    }

    /**
     * Bounded to InnerSingleSportData subclasses; queryData comes from KitBaseService, and each
     * response it emits is converted by buildSingleSportResponse.
     */
    private <T extends InnerSingleSportData> Observable querySingleSport(DataQuery dataQuery, Class<T> clazz) {
        return
                /* Query data */
                queryData(dataQuery, clazz)
                        /* Unify data format, return response */
                        .flatMap(SportService::buildSingleSportResponse);
    }

    /**
     * 查询运动汇总数据
     * @param dataQuery data query object
     * @return sport sum data response
     */
    public Observable querySportSum(DataQuery dataQuery) {

        // Each one-slot array lets a later flatMap stage read an earlier stage's result, because
        // the lambdas capture the final array reference and can still write its slot.
        MessageDataResponse[] distanceResponse = new MessageDataResponse[]{null};
        MessageDataResponse[] calorieResponse = new MessageDataResponse[]{null};
        MessageDataResponse[] intensityResponse = new MessageDataResponse[]{null};
        MessageDataResponse[] sportSumResponse = new MessageDataResponse[]{null};
        // Runs the four queries in sequence: steps, then distance, calories and intensity, each
        // started only after the previous stage emitted a successful response. The array passed to
        // queryDistance receives the step result, queryCalorie's receives distance,
        // queryIntensity's receives calories, and buildSportSumResponse stores the intensity
        // result in sportSumResponse. A failure at any stage is copied forward as a new failed
        // response and no further query starts.
        return
                /* Query data */
                queryData(dataQuery, InnerStep.class)
                        .flatMap(response -> queryDistance(distanceResponse, dataQuery, response))
                        .flatMap(response -> queryCalorie(calorieResponse, dataQuery, response))
                        .flatMap(response -> queryIntensity(intensityResponse, dataQuery, response))
                        .flatMap(response -> buildSportSumResponse(sportSumResponse, distanceResponse, calorieResponse,
                                intensityResponse, response));
    }

    /**
     * 开始实时运动数据读取
     *
     * @param listener 实时数据返回监听
     */
    public void startRealtimeSport(RealTimeSportDataReadListener<SportRealtimeData> listener) {
        // Stopping first keeps at most one realtime client running; the old one is stopped without
        // a stop listener.
        if (sportRealTimeClient != null) {
            sportRealTimeClient.stop();
        }
        sportRealTimeClient = new SportRealTimeReadClient(context);
        sportRealTimeClient.start(listener);
    }

    /**
     * 结束实时运动数据读取
     */
    public void stopRealtimeSport() {
        if (sportRealTimeClient != null) {
            sportRealTimeClient.stop();
        }
        // Cleared even when no client existed, so a later start always builds a new one.
        sportRealTimeClient = null;
    }

    /**
     * 开始实时运动数据读取
     *
     * @param listener 实时数据返回监听
     */
    public void startSport(int sportType, RealTimeSportDataReadListener<SportRealtimeData> listener) {
        // The previous client is stopped before a client for the new sport type is created.
        if (sportClient != null) {
            sportClient.stop();
        }
        // The sport type is fixed when the client is built, so changing the type needs a new
        // client.
        sportClient = new SportReadClient(context, sportType);
        sportClient.start(listener);
    }

    /**
     * 结束实时运动数据读取
     */
    public void stopSport(RealTimeDataStopListener listener) {
        // Listener form of stop; if no client is set, nothing here calls the listener.
        if (sportClient != null) {
            sportClient.stop(listener);
        }
        sportClient = null;
    }

    /**
     * 结束实时运动数据读取
     */
    public void stopRealtimeSport(RealTimeDataStopListener listener) {
        // Same as stopRealtimeSport() but passes the listener to stop; with no client, nothing
        // here calls the listener.
        if (sportRealTimeClient != null) {
            sportRealTimeClient.stop(listener);
        }
        sportRealTimeClient = null;
    }

    /**
     * Both the real-time client and sportClient are stopped here.
     */
    @Override
    public void destroy() {
        // Each client is stopped only if present, and the fields keep their references afterwards.
        if (sportRealTimeClient != null) {
            sportRealTimeClient.stop();
        }
        if (sportClient != null) {
            sportClient.stop();
        }
    }

    /**
     * Stage two of querySportSum. On success it records the incoming step response in the given
     * slot and starts the distance query. On failure it emits a new response carrying only the
     * code, message and false flag, so any data is dropped.
     */
    private ObservableSource<MessageDataResponse> queryDistance(MessageDataResponse[] distanceResponse, DataQuery dataQuery,
                                   MessageDataResponse messageDataResponse) {
        if (messageDataResponse.getSuccess()) {
            distanceResponse[0] = messageDataResponse;
            return queryData(dataQuery, InnerDistance.class);
        } else {
            return Observable.just(new MessageDataResponse(messageDataResponse.getCode(),
                    messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
    }

    /**
     * Stage three: records the distance response and starts the calorie query, or forwards a
     * failure the same way.
     */
    private ObservableSource<MessageDataResponse> queryCalorie(MessageDataResponse[] calorieResponse, DataQuery dataQuery,
                                  MessageDataResponse messageDataResponse) {
        if (messageDataResponse.getSuccess()) {
            calorieResponse[0] = messageDataResponse;
            return queryData(dataQuery, InnerCalorie.class);
        } else {
            return Observable.just(new MessageDataResponse(messageDataResponse.getCode(),
                    messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
    }

    /**
     * Stage four: records the calorie response and starts the intensity query, or forwards a
     * failure, which buildSportSumResponse then reports.
     */
    private ObservableSource<MessageDataResponse> queryIntensity(MessageDataResponse[] intensityResponse, DataQuery dataQuery,
                                    MessageDataResponse messageDataResponse) {
        if (messageDataResponse.getSuccess()) {
            intensityResponse[0] = messageDataResponse;
            return queryData(dataQuery, InnerIntensity.class);
        } else {
            return Observable.just(new MessageDataResponse(messageDataResponse.getCode(),
                    messageDataResponse.getMessage(), messageDataResponse.getSuccess()));
        }
    }

}
